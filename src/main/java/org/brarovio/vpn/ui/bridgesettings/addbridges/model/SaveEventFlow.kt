/*
 * Narrows an untyped event flow to Save events by wrapping each collector in a SaveEventCollector.
 */
package org.brarovio.vpn.ui.bridgesettings.addbridges.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SaveEventFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    /**
     * Each call starts a separate upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Only Save events reach the collector; every other upstream value is dropped.
        upstream.collect(SaveEventCollector(collector))
    }
}
