/*
 * Wraps an AppDetailViewModel as a plain function value, so each invocation forwards the event to
 * its onEvent.
 */
package org.brarovio.vpn.ui.navigation

import org.brarovio.vpn.ui.appdetail.model.AppDetailViewModel

internal class AppDetailEventHandler(private val receiver: AppDetailViewModel) : (AppDetailViewModel.Event) -> Unit {
    public override operator fun invoke(event: AppDetailViewModel.Event): Unit {
        receiver.onEvent(event)
    }
}
