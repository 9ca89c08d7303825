/*
 * Mirrors each emitted routing's isProtectingAllApps flag into the view model's state, leaving
 * every other state field as it was.
 */
package org.brarovio.vpn.ui.approuting.model

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.brarovio.vpn.database.app.Routing

internal class RoutingCollector(
    private val viewModel: AppRoutingViewModel,
) : FlowCollector<Routing> {
    override suspend fun emit(value: Routing) {
        viewModel._state.update { state ->
            state.copy(isProtectingAllApps = value.isProtectingAllApps)
        }
    }
}
