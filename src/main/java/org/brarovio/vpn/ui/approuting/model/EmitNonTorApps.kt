package org.brarovio.vpn.ui.approuting.model

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import org.brarovio.vpn.utils.distinctPagedFlow

/**
 * emitAll forwards every value and returns only once the paged flow completes.
 */
suspend fun FlowCollector<Any>.emitNonTorApps(model: AppRoutingViewModel, map: MutableMap<ComparableApplicationInfo, Status>) {
	// paging options left at their defaults, only the source factory is given
	distinctPagedFlow { nonTorAppsSource(model) }
		.recordStatuses(map)
		.let { emitAll(it) }
}
