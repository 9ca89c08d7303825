/*
 * Exposes only RemoveBridgeLine events from an upstream event flow; every collect call starts its
 * own upstream collection through a new RemoveBridgeLineCollector.
 */
package org.brarovio.vpn.ui.bridgesettings.addbridges.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoveBridgeLineFlow(private val upstream: Flow<BridgeLinesViewModel.Event>) :
        Flow<BridgeLinesViewModel.Event.RemoveBridgeLine> {
    override suspend fun collect(collector: FlowCollector<BridgeLinesViewModel.Event.RemoveBridgeLine>) {
        upstream.collect(RemoveBridgeLineCollector(collector))
    }
}
