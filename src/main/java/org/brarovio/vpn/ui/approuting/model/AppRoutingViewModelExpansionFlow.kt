/*
 * Turns a flow of view-model states into a flow of their category expansion maps.
 */
package org.brarovio.vpn.ui.approuting.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.brarovio.vpn.database.app.Category

class AppRoutingViewModelExpansionFlow(private val flow: Flow<AppRoutingViewModel.State>) : Flow<Map<Category, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Map<Category, Boolean>>) {
        // The source flow is collected only when this flow is collected, and the caller's
        // collector is wrapped so each state becomes its expansion map.
        flow.collect(AppRoutingViewModelExpansionCollector(collector))
    }
}
