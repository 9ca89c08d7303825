/*
 * Turns an AppRoutingViewModel into a function value; every call hands the given event straight to
 * the view model's onEvent.
 */
package org.brarovio.vpn.ui.navigation

import org.brarovio.vpn.ui.approuting.model.AppRoutingViewModel

internal class AppRoutingEventHandler(private val receiver: AppRoutingViewModel) : (AppRoutingViewModel.Event) -> Unit
    {
    public override operator fun invoke(event: AppRoutingViewModel.Event): Unit {
        receiver.onEvent(event)
    }
}
