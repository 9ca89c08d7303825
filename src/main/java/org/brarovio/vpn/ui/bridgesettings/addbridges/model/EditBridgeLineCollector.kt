/*
 * Passes only EditBridgeLine events on to the downstream collector; emitting any other
 * BridgeLinesViewModel event returns at once without effect.
 */
package org.brarovio.vpn.ui.bridgesettings.addbridges.model

import kotlinx.coroutines.flow.FlowCollector

class EditBridgeLineCollector(
    private val downstream: FlowCollector<BridgeLinesViewModel.Event.EditBridgeLine>
) : FlowCollector<BridgeLinesViewModel.Event> {
    override suspend fun emit(value: BridgeLinesViewModel.Event) {
        if (value is BridgeLinesViewModel.Event.EditBridgeLine) {
                downstream.emit(value)
        }
    }
}
