/*
 * Filters a stream of BridgeLinesViewModel events, forwarding only AddBridgeLine events to the
 * downstream collector and silently dropping every other event type.
 */
package org.brarovio.vpn.ui.bridgesettings.addbridges.model

import kotlinx.coroutines.flow.FlowCollector

class AddBridgeLineCollector(
    private val downstream: FlowCollector<BridgeLinesViewModel.Event.AddBridgeLine>
    ) : FlowCollector<BridgeLinesViewModel.Event> {
    override suspend fun emit(value: BridgeLinesViewModel.Event) {
        if (value is BridgeLinesViewModel.Event.AddBridgeLine) {
            downstream.emit(value)
        }
    }
}
