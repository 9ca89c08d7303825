/*
 * Implements a function object that passes a fixed back stack and close callback to onNavigateUp
 * each time it is invoked, so it can serve as a () -> Unit.
 */
package org.brarovio.vpn.ui.navigation

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/**
 * Captures the back stack and close callback so each call passes both to onNavigateUp.
 */
internal class AboutNavigateUp(
    private val backstack: NavBackStack<NavKey>,
    private val onCloseRequest: () -> Unit,
) : () -> Unit {
    public override operator fun invoke(): Unit {
        onNavigateUp(backstack, onCloseRequest)
    }
}
