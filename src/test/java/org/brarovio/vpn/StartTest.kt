/*
 * Checks that each entry point opens and shows its expected text. One test launches MainActivity
 * and reads its connect button. The other starts ComposeActivity once per Destination, passing the
 * destination as a JSON SCREEN extra, and looks for a known title on each screen. The Compose rule
 * only waits and queries; the scenarios do the launching.
 */
package org.brarovio.vpn

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.brarovio.host.StartExample
import org.brarovio.vpn.ui.navigation.Destination
import org.brarovio.vpn.utils.json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * With the paused looper, posted main-thread work runs only when a test idles the looper or waits
 * for Compose.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {
    /**
     * An empty rule starts no activity, so each test launches its own scenario and this rule only
     * queries it.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun mainActivityShowsConnectScreen() {
        // MainActivity uses views, so the button is found by id rather than through Compose
        // semantics.
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val button = activity.findViewById<TextView>(R.id.tv_connect_action_btn_anchor)!!
            assertEquals("Connect", button.text.toString())
        }
    }

    @Test
    fun composeActivityOpensEachDestination() {
        // Each destination maps to a text that the test expects on that screen. AppDetail carries
        // the package name installed below.
        val titles = mapOf(
            Destination.BridgeSettings to "Bridges",
            Destination.BridgeLines to "Add bridges",
            Destination.BridgeBot to "Bridge bot",
            Destination.ExitSelection to "Exit location",
            Destination.IconSetting to "App icon",
            Destination.About to "About",
            Destination.AppRouting to "Apps",
            Destination.AppSearch to "Search",
            Destination.AppDetail("org.example.browser") to "Use the VPN for this app",
        )
        // This is called with the same package name as the AppDetail destination, before the loop
        // launches any screen.
        StartExample.install(ApplicationProvider.getApplicationContext(), "org.example.browser", "Example Browser", ApplicationInfo.CATEGORY_UNDEFINED, 10_100)
        titles.forEach { (destination, title) ->
            val intent = Intent(ApplicationProvider.getApplicationContext(), ComposeActivity::class.java)
                .putExtra("SCREEN", json.encodeToString<Destination>(destination))
            // use closes each scenario before the next destination launches.
            ActivityScenario.launch<ComposeActivity>(intent).use {
                compose.waitForIdle()
                // A title can appear on more than one node, so the test only asks for at least one
                // match.
                assertTrue("$destination shows $title", compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty())
            }
        }
    }
}
