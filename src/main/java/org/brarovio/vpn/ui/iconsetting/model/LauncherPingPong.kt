/*
 * The launcher choice with id "PingPong", pairing the pingpong foreground and background drawables
 * with its own label.
 */
package org.brarovio.vpn.ui.iconsetting.model

import org.brarovio.vpn.R

data object LauncherPingPong : Launcher {
    override val id = "PingPong"
    override val drawableForeground = R.drawable.ic_launcher_pingpong_foreground
    override val drawableBackground = R.drawable.ic_launcher_pingpong_background
    override val label = R.string.app_name_pingpong
}
