/*
 * Forwards RemoveBridgeLine events to the downstream collector and ignores all other
 * BridgeLinesViewModel events, so upstream emission waits only on matching events.
 */
package org.brarovio.vpn.ui.bridgesettings.addbridges.model

import kotlinx.coroutines.flow.FlowCollector

class RemoveBridgeLineCollector(
    private val downstream: FlowCollector<BridgeLinesViewModel.Event.RemoveBridgeLine>
    ) : FlowCollector<BridgeLinesViewModel.Event> {
    override suspend fun emit(value: BridgeLinesViewModel.Event) {
        if (value is BridgeLinesViewModel.Event.RemoveBridgeLine) {
            downstream.emit(value)
        }
    }
}
