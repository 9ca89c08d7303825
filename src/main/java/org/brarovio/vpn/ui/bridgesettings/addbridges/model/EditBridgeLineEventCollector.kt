/*
 * Wraps a downstream collector and forwards upstream values only when they are EditBridgeLine
 * events; EditBridgeLineEventFlow builds one of these for each collection.
 */
package org.brarovio.vpn.ui.bridgesettings.addbridges.model

import kotlinx.coroutines.flow.FlowCollector

// Passes on only EditBridgeLine events from the upstream flow.
class EditBridgeLineEventCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any?> {
    /**
     * The cast is unchecked, so a mismatched T fails only where the downstream uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Null and every other value are dropped without error, and a match suspends until the
        // downstream collector returns.
        if (value is BridgeLinesViewModel.Event.EditBridgeLine) collector.emit(value as T)
    }
}
