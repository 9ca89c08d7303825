/*
 * Collects a Boolean flow into a Compose MutableState, so each emitted focus value replaces the
 * held one.
 */
package org.brarovio.vpn.ui.bridgesettings.addbridges

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

internal class BridgeLinesInputCollector(
    private val wasFocused: MutableState<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        wasFocused.value = value
    }
}
