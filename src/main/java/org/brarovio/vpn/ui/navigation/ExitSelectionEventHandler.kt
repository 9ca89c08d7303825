/*
 * Turns an ExitSelectionViewModel into a function value, so every call hands the given event to
 * the view model's onEvent.
 */
package org.brarovio.vpn.ui.navigation

import org.brarovio.vpn.ui.exitselection.model.ExitSelectionViewModel

internal class ExitSelectionEventHandler(private val receiver: ExitSelectionViewModel) : (ExitSelectionViewModel.Event)
    -> Unit {
    public override operator fun invoke(event: ExitSelectionViewModel.Event): Unit {
        receiver.onEvent(event)
    }
}
