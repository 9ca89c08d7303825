/*
 * The launcher choice with id "Garden", pairing the garden foreground and background drawables
 * with its own label.
 */
package org.brarovio.vpn.ui.iconsetting.model

import org.brarovio.vpn.R

data object LauncherGarden : Launcher {
    override val id = "Garden"
    override val drawableForeground = R.drawable.ic_launcher_garden_foreground
    override val drawableBackground = R.drawable.ic_launcher_garden_background
    override val label = R.string.app_name_garden
}
