/*
 * Turns a general event flow into a flow of UpdateInputText events by collecting the upstream
 * through an UpdateInputTextCollector for each collector.
 */
package org.brarovio.vpn.ui.bridgesettings.addbridges.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateInputTextFlow(private val upstream: Flow<BridgeLinesViewModel.Event>) :
    Flow<BridgeLinesViewModel.Event.UpdateInputText> {
    override suspend fun collect(collector: FlowCollector<BridgeLinesViewModel.Event.UpdateInputText>) {
         upstream.collect(UpdateInputTextCollector(collector))
    }
}
