/*
 * Drops every BridgeLinesViewModel event except UpdateInputText, which it hands to the downstream
 * collector, suspending the upstream emitter until that call returns.
 */
package org.brarovio.vpn.ui.bridgesettings.addbridges.model

import kotlinx.coroutines.flow.FlowCollector

class UpdateInputTextCollector(
    private val downstream: FlowCollector<BridgeLinesViewModel.Event.UpdateInputText>
    ) : FlowCollector<BridgeLinesViewModel.Event> {
    override suspend fun emit(value: BridgeLinesViewModel.Event) {
        if (value is BridgeLinesViewModel.Event.UpdateInputText) {
            downstream.emit(value)
        }
    }
}
