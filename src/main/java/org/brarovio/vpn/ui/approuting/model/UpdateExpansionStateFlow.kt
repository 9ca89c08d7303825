/*
 * Narrows an untyped event flow to UpdateExpansionState events; every collect subscribes to the
 * upstream flow again.
 */
package org.brarovio.vpn.ui.approuting.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateExpansionStateFlow(private val upstream: Flow<Any>): Flow<Any> {
	override suspend fun collect(collector: FlowCollector<Any>) {
		upstream.collect {
			// Values of other types are dropped, not buffered.
			if (it is AppRoutingViewModel.Event.UpdateExpansionState) collector.emit(it)
		}
	}
}
