/*
 * Stand-in for the engine library's circuit description: the country codes of a circuit's relays,
 * from the entry guard to the exit.
 */
package org.brarovio.onionmasq.circuit;

import java.util.List;

public class CircuitCountryCodes {
    public final List<String> countryCodes;

    public CircuitCountryCodes(List<String> countryCodes) {
        this.countryCodes = countryCodes;
    }
}
