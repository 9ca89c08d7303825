/*
 * Exposes an untyped upstream flow narrowed to ResetSaveSuccess events.
 */
package org.brarovio.vpn.ui.bridgesettings.addbridges.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResetSaveSuccessEventFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    /**
     * Only ResetSaveSuccess events reach the collector; every other upstream value is dropped.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each call starts its own upstream collection, so collectors share nothing, and the
        // wrapped collector's T is Any?.
        upstream.collect(ResetSaveSuccessEventCollector(collector))
    }
}
