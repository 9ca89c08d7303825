package org.brarovio.vpn.ui.approuting.model

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that forwards only [AppRoutingViewModel.Event.ProtectAllApps] events.
 *
 * @param collector The final collector that we are collecting for in [ProtectAllAppsEventFlow].
 */
internal class ProtectAllAppsEventCollector(
    private val collector: FlowCollector<Any>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Other values are discarded, not buffered, so the downstream collector never receives
        // them.
        if(value is AppRoutingViewModel.Event.ProtectAllApps) {
            collector.emit(value)
        }
    }
}
