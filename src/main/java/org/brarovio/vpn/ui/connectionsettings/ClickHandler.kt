/*
 * Declares the callbacks that ConnectionSettingsFragment implements and binds as the layout's
 * handler for its three entries.
 */
package org.brarovio.vpn.ui.connectionsettings

import android.view.View

/** The connection settings screen's entries. */
interface ClickHandler {
    fun onBridgeSettingsClicked(view: View)
    fun onAlwaysOnClicked(view: View)
    fun onTorLogsClicked(view: View)
}
