/*
 * Turns a BridgeLinesViewModel into a function value, so every call hands the given event to the
 * view model's onEvent.
 */
package org.brarovio.vpn.ui.navigation

import org.brarovio.vpn.ui.bridgesettings.addbridges.model.BridgeLinesViewModel

internal class BridgeLinesEventHandler(private val receiver: BridgeLinesViewModel) : (BridgeLinesViewModel.Event) ->
    Unit {
    public override operator fun invoke(event: BridgeLinesViewModel.Event): Unit {
        receiver.onEvent(event)
    }
}
