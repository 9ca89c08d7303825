/*
 * Describes a selectable launcher icon by its id, its foreground and background drawables and its
 * label; entries fixes the choices and their order.
 */
package org.brarovio.vpn.ui.iconsetting.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed interface Launcher {
    val id: String

    @get:DrawableRes
    val drawableForeground: Int

    @get:DrawableRes
    val drawableBackground: Int

    @get:StringRes
    val label: Int

    companion object {
        /**
         * The getter builds a new list on every access.
         */
        val entries: List<Launcher>
            get() =
                listOf(
                    LauncherDefault,
                    LauncherWeather,
                    LauncherGarden,
                    LauncherPingPong,
                )
    }
}
