package org.brarovio.vpn.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Opens a URI in the app that handles it, or shows the given error message when none does.
 */
class NavigateURI(private val context: Context) : (String, Int) -> Unit {
    override fun invoke(uri: String, @StringRes errorMessageRes: Int) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, errorMessageRes, Toast.LENGTH_LONG).show()
        }
    }
}
