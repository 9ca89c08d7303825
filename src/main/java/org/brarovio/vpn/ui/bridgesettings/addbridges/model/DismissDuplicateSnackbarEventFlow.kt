/*
 * Cold flow: each collect starts its own upstream collection through a new filtering collector, so
 * nothing is shared between collectors.
 */
package org.brarovio.vpn.ui.bridgesettings.addbridges.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissDuplicateSnackbarEventFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    /**
     * Only DismissDuplicateSnackbar events reach the collector; every other upstream value is
     * dropped.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(DismissDuplicateSnackbarEventCollector(collector))
    }
}
