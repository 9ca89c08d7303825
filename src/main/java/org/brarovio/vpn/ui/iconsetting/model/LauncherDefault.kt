/*
 * The launcher choice with id "Default", using the app's standard icon layers and its plain app
 * name label.
 */
package org.brarovio.vpn.ui.iconsetting.model

import org.brarovio.vpn.R

data object LauncherDefault : Launcher {
    override val id = "Default"
    override val drawableForeground: Int = R.drawable.ic_launcher_foreground
    override val drawableBackground: Int = R.drawable.ic_launcher_background
    override val label: Int = R.string.app_name
}
