/*
 * Stand-in for the engine library's log: a process-wide list of timestamped lines, oldest first.
 */
package org.brarovio.onionmasq.logging;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class LogObservable {
    private static final LogObservable instance = new LogObservable();
    private final List<String> logs = new ArrayList<>();

    private LogObservable() {}

    public static LogObservable getInstance() {
        return instance;
    }

    public synchronized void addLog(String message) {
        logs.add(new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()) + " " + message);
    }

    public synchronized List<String> getLogs() {
        return new ArrayList<>(logs);
    }
}
