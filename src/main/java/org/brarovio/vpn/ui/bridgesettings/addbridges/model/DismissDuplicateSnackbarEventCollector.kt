/*
 * A filtering stage that DismissDuplicateSnackbarEventFlow hands to its upstream. A match is cast
 * to T without a check, so T must accept that event.
 */
package org.brarovio.vpn.ui.bridgesettings.addbridges.model

import kotlinx.coroutines.flow.FlowCollector

// Passes on only DismissDuplicateSnackbar events from the upstream flow.
class DismissDuplicateSnackbarEventCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Null and other values are skipped silently; a match suspends until the downstream
        // collector returns.
        if (value is BridgeLinesViewModel.Event.DismissDuplicateSnackbar) collector.emit(value as T)
    }
}
