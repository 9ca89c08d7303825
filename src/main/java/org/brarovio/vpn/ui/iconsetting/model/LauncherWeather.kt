/*
 * The launcher choice with id "Weather", pairing the weather foreground and background drawables
 * with its own label.
 */
package org.brarovio.vpn.ui.iconsetting.model

import org.brarovio.vpn.R

data object LauncherWeather : Launcher {
    override val id = "Weather"
    override val drawableForeground = R.drawable.ic_launcher_weather_foreground
    override val drawableBackground = R.drawable.ic_launcher_weather_background
    override val label = R.string.app_name_weather
}
