/*
 * Wraps a BridgeSettingsViewModel as a function value; each invocation forwards the received event
 * directly to the view model's onEvent.
 */
package org.brarovio.vpn.ui.navigation

import org.brarovio.vpn.ui.bridgesettings.model.BridgeSettingsViewModel

internal class BridgeSettingsEventHandler(private val receiver: BridgeSettingsViewModel) : (BridgeSettingsViewModel.Event)
    -> Unit {
    public override operator fun invoke(event: BridgeSettingsViewModel.Event): Unit {
        receiver.onEvent(event)
    }
}
