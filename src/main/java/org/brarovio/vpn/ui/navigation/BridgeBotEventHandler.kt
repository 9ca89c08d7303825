/*
 * Wraps a BridgeBotViewModel as a function value; each invocation forwards the received event to
 * the view model's onEvent.
 */
package org.brarovio.vpn.ui.navigation

import org.brarovio.vpn.ui.bridgebot.model.BridgeBotViewModel

internal class BridgeBotEventHandler(private val receiver: BridgeBotViewModel) : (BridgeBotViewModel.Event) -> Unit {
    public override operator fun invoke(event: BridgeBotViewModel.Event): Unit {
        receiver.onEvent(event)
    }
}
