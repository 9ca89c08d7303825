/*
 * Stand-in for the engine library's error thrown when a call needs the engine running.
 */
package org.brarovio.onionmasq.errors;

public class ProxyStoppedException extends Exception {
    public ProxyStoppedException() {
        super("The proxy is not running");
    }
}
