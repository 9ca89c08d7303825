/*
 * Stand-in for the engine library's Java API (the native onion routing engine is not available
 * here). It keeps the engine's state for real: whether it runs, per-app byte counters, per-app
 * circuits and the events it reports, but it routes no traffic.
 */
package org.brarovio.onionmasq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;

import org.brarovio.onionmasq.circuit.CircuitCountryCodes;
import org.brarovio.onionmasq.errors.ProxyStoppedException;
import org.brarovio.onionmasq.events.DNSConnectivityEvent;
import org.brarovio.onionmasq.events.OnionmasqEvent;
import org.brarovio.onionmasq.logging.LogObservable;

public final class OnionMasq {
    private static final String[] RELAY_COUNTRIES = {"de", "nl", "fr", "se", "ch", "us", "ca", "ro", "at", "fi"};
    private static final Map<Integer, Long> bytesReceived = new HashMap<>();
    private static final Map<Integer, Long> bytesSent = new HashMap<>();
    private static final Map<Integer, CircuitCountryCodes> circuits = new HashMap<>();
    private static final Random random = new Random();
    private static boolean running;
    private static String exitCountry;
    private static Consumer<OnionmasqEvent> eventHandler;

    private OnionMasq() {}

    public static synchronized void setEventHandler(Consumer<OnionmasqEvent> handler) {
        eventHandler = handler;
    }

    /**
     * Starts the engine on the tunnel's file descriptor. The private DNS host name is what the
     * system enforces (null when it does not), and the engine reports it as a DNSConnectivityEvent.
     */
    public static void start(int tunFd, List<String> bridgeLines, String exitCountryCode, String privateDnsHostname) {
        Consumer<OnionmasqEvent> handler;
        synchronized (OnionMasq.class) {
            running = true;
            exitCountry = exitCountryCode;
            circuits.clear();
            handler = eventHandler;
        }
        LogObservable.getInstance().addLog("Engine started on fd " + tunFd + " with " + bridgeLines.size() + " bridge lines");
        if (handler != null) {
            handler.accept(new DNSConnectivityEvent(privateDnsHostname != null, privateDnsHostname, new java.net.InetAddress[0]));
        }
    }

    public static synchronized void stop() {
        if (running) {
            LogObservable.getInstance().addLog("Engine stopped");
        }
        running = false;
        circuits.clear();
    }

    /** Counts traffic that the tunnel carried for an app. */
    public static synchronized void countTraffic(int appUid, long received, long sent) {
        bytesReceived.merge(appUid, received, Long::sum);
        bytesSent.merge(appUid, sent, Long::sum);
    }

    public static synchronized long getBytesReceivedForApp(int appUid) {
        return bytesReceived.getOrDefault(appUid, 0L);
    }

    public static synchronized long getBytesSentForApp(int appUid) {
        return bytesSent.getOrDefault(appUid, 0L);
    }

    public static synchronized long getBytesReceived() {
        return bytesReceived.values().stream().mapToLong(Long::longValue).sum();
    }

    public static synchronized long getBytesSent() {
        return bytesSent.values().stream().mapToLong(Long::longValue).sum();
    }

    /** The app's circuit while the engine runs (built on first use), none while it is stopped. */
    public static synchronized ArrayList<CircuitCountryCodes> getCircuitCountryCodesForAppUid(int appUid) {
        ArrayList<CircuitCountryCodes> result = new ArrayList<>();
        if (running) {
            result.add(circuits.computeIfAbsent(appUid, uid -> newCircuit()));
        }
        return result;
    }

    public static synchronized void refreshCircuitsForApp(int appUid) throws ProxyStoppedException {
        if (!running) {
            throw new ProxyStoppedException();
        }
        circuits.put(appUid, newCircuit());
    }

    public static synchronized void refreshCircuits() throws ProxyStoppedException {
        if (!running) {
            throw new ProxyStoppedException();
        }
        circuits.replaceAll((uid, circuit) -> newCircuit());
    }

    private static CircuitCountryCodes newCircuit() {
        String guard = RELAY_COUNTRIES[random.nextInt(RELAY_COUNTRIES.length)];
        String middle = RELAY_COUNTRIES[random.nextInt(RELAY_COUNTRIES.length)];
        String exit = exitCountry != null ? exitCountry : RELAY_COUNTRIES[random.nextInt(RELAY_COUNTRIES.length)];
        return new CircuitCountryCodes(List.of(guard, middle, exit));
    }
}
