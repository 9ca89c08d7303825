package org.brarovio.vpn.extensions

import android.content.Context
import android.content.Intent
import org.brarovio.vpn.ComposeActivity
import org.brarovio.vpn.ui.navigation.Destination
import org.brarovio.vpn.utils.json

/**
 * Extension function for [Context] to navigate to a screen using a destination.
 *
 * Starts [ComposeActivity] with the given [Destination] serialized as JSON in the "SCREEN" extra.
 *
 * @param destination The [Destination] object specifying the target screen.
 * @return The intent used to start the activity.
 */
fun Context.navigateTo(destination: Destination): Intent {
    // The intent is started here and also returned, so callers must not start it again or the
    // screen opens twice.
    return Intent(this, ComposeActivity::class.java)
        .putExtra(
            "SCREEN", json.encodeToString(destination)
        ).also {
            startActivity(it)
        }
}
