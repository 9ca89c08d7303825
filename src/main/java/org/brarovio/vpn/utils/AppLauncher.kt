/*
 * Looks up an app's launch intent from the package manager, either to report whether one exists or
 * to start it.
 */
package org.brarovio.vpn.utils

import android.content.Context
import android.content.Intent
import org.brarovio.vpn.database.app.App

/**
 * Opens an installed app through its launch intent.
 */
class AppLauncher(private val context: Context) : (App) -> Unit {
    private fun launchIntent(app: App?): Intent? =
        app?.let { context.packageManager.getLaunchIntentForPackage(it.packageName) }

    fun canLaunch(app: App?): Boolean = launchIntent(app) != null

    override fun invoke(app: App) {
        // NEW_TASK is needed because the context need not be an activity, and an app without a
        // launch intent is skipped without error.
        launchIntent(app)?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
