/*
 * Adapts a collector of category expansion maps so it can receive whole view-model states, passing
 * on only each state's expansion map.
 */
package org.brarovio.vpn.ui.approuting.model

import kotlinx.coroutines.flow.FlowCollector

import org.brarovio.vpn.database.app.Category

class AppRoutingViewModelExpansionCollector(private val collector: FlowCollector<Map<Category, Boolean>>) : FlowCollector<AppRoutingViewModel.State> {
    override suspend fun emit(value: AppRoutingViewModel.State) = collector.emit(value.categoryExpansionState)
}
