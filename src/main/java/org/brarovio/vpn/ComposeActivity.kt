/*
 * Reads the start destination from the intent, builds one AppContainer for this activity instance
 * and hands both to NavDisplay inside the app theme.
 */
package org.brarovio.vpn

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.brarovio.vpn.ui.navigation.Destination
import org.brarovio.vpn.ui.navigation.NavDisplay
import org.brarovio.vpn.ui.theme.AppTheme
import org.brarovio.vpn.utils.json

/**
 * Shows the Compose screens, starting at the destination that Context.navigateTo put in the
 * "SCREEN" extra.
 */
class ComposeActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra finishes the activity and returns before any content is set; a string
        // that fails to decode makes decodeFromString throw.
        val destination = json.decodeFromString<Destination>(intent.getStringExtra("SCREEN") ?: return finish())
        val appContainer = AppContainer(this)
        setContent {
            AppTheme {
                NavDisplay(startDestination = destination, onCloseRequest = ::finish, appContainer = appContainer)
            }
        }
    }
}
