package org.brarovio.vpn.ui.approuting.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that passes on only the [AppRoutingViewModel.Event.ProtectAllApps] events of a source.
 *
 * @param source The events we are collecting.
 */
class ProtectAllAppsEventFlow(
    private val source: Flow<Any>,
) : Flow<Any> {
    /**
     * Every collect subscribes to source again, and all other event types are dropped.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(
                ProtectAllAppsEventCollector(
                        collector = collector,
                )
        )
    }
}
