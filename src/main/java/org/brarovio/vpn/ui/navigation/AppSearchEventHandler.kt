/*
 * Wraps an AppSearchViewModel as a function value, so each invocation forwards the event to its
 * onEvent.
 */
package org.brarovio.vpn.ui.navigation

import org.brarovio.vpn.ui.appsearch.model.AppSearchViewModel

internal class AppSearchEventHandler(private val receiver: AppSearchViewModel) : (AppSearchViewModel.Event) -> Unit {
    public override operator fun invoke(event: AppSearchViewModel.Event): Unit {
        receiver.onEvent(event)
    }
}
