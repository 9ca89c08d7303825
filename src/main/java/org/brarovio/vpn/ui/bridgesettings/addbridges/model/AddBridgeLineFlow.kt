/*
 * Narrows an event flow to AddBridgeLine events: each collect call collects the upstream anew,
 * wrapping the caller's collector in an AddBridgeLineCollector.
 */
package org.brarovio.vpn.ui.bridgesettings.addbridges.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddBridgeLineFlow(private val upstream: Flow<BridgeLinesViewModel.Event>) :
        Flow<BridgeLinesViewModel.Event.AddBridgeLine> {
    override suspend fun collect(collector: FlowCollector<BridgeLinesViewModel.Event.AddBridgeLine>) {
        upstream.collect(AddBridgeLineCollector(collector))
    }
}
