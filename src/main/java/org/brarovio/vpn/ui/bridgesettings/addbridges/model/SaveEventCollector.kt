/*
 * Forwards upstream values to a wrapped collector only when they are Save events; SaveEventFlow
 * creates one of these for each collection.
 */
package org.brarovio.vpn.ui.bridgesettings.addbridges.model

import kotlinx.coroutines.flow.FlowCollector

// Passes on only Save events from the upstream flow.
class SaveEventCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any?> {
    /**
     * The cast is unchecked, so a mismatched T fails only where the downstream uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Null and any other event are dropped, and a match suspends until the downstream
        // collector returns.
        if (value is BridgeLinesViewModel.Event.Save) collector.emit(value as T)
    }
}
