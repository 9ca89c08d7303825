/*
 * Declares the callbacks that ConfigureFragment implements and binds as the layout's handler for
 * its five entries.
 */
package org.brarovio.vpn.ui.configure

import android.view.View

/** The configure screen's entries. */
interface ClickHandler {
    fun onGeneralClicked(view: View)
    fun onAppsClicked(view: View)
    fun onConnectionClicked(view: View)
    fun onAboutClicked(view: View)
    fun onHelpClicked(view: View)
}
