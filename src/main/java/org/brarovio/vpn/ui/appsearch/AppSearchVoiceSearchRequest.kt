/*
 * Wraps a speech activity launcher as a no-argument function value that passes the launcher to
 * onRequestVoiceSearch each time it is called.
 */
package org.brarovio.vpn.ui.appsearch

import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

private class AppSearchVoiceSearchRequest(private val speechLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) : () -> Unit {
    override fun invoke() = onRequestVoiceSearch(speechLauncher)
}
