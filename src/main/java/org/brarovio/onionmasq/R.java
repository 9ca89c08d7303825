package org.brarovio.onionmasq;

public final class R {
    private R() {}
}
