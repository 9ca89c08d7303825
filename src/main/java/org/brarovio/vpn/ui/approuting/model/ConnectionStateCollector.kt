/*
 * Copies each emitted connection state into the view model's state as one flag: true only for
 * CONNECTED, false for every other state.
 */
package org.brarovio.vpn.ui.approuting.model

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.brarovio.vpn.vpn.ConnectionState

internal class ConnectionStateCollector(
    private val viewModel: AppRoutingViewModel,
) : FlowCollector<ConnectionState> {
    override suspend fun emit(value: ConnectionState) {
        viewModel._state.update { state ->
            state.copy(isConnected = value == ConnectionState.CONNECTED)
        }
    }
}
