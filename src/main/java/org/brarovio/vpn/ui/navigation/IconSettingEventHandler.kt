/*
 * Wraps an IconSettingViewModel as a function value; each invocation forwards the received event
 * to the view model's onEvent.
 */
package org.brarovio.vpn.ui.navigation

import org.brarovio.vpn.ui.iconsetting.model.IconSettingViewModel

internal class IconSettingEventHandler(private val receiver: IconSettingViewModel) : (IconSettingViewModel.Event) ->
    Unit {
    public override operator fun invoke(event: IconSettingViewModel.Event): Unit {
        receiver.onEvent(event)
    }
}
