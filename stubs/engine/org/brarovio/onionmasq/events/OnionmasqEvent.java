/*
 * Stand-in for the engine library's base class of the events it reports.
 */
package org.brarovio.onionmasq.events;

public abstract class OnionmasqEvent {
}
