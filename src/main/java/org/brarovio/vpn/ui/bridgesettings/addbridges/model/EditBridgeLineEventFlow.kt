/*
 * Narrows an untyped upstream flow to EditBridgeLine events by wrapping each collector in an
 * EditBridgeLineEventCollector, so matching values reach it unchanged and in upstream order.
 */
package org.brarovio.vpn.ui.bridgesettings.addbridges.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditBridgeLineEventFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Every collect starts a fresh upstream collection; no state is shared between collectors.
        upstream.collect(EditBridgeLineEventCollector(collector))
    }
}
