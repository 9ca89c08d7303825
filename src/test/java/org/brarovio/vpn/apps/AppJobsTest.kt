/*
 * Drives the app routing, app search and app detail screens through Compose, as a user would. Each
 * test resets the VPN and installs the sample apps Chat, Forum and Maps, then launches one
 * destination. It checks the visible result along with what was written to PreferenceHelper and
 * whether AppVpnService was started. The app lists load off the main thread, so tests wait for
 * text before acting on it.
 */
package org.brarovio.vpn.apps

import android.content.ComponentName
import android.content.IntentFilter
import android.speech.RecognizerIntent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.brarovio.host.StartExample
import org.brarovio.vpn.TestScreens
import org.brarovio.vpn.TestScreens.app
import org.brarovio.vpn.TestScreens.waitForText
import org.brarovio.vpn.ui.navigation.Destination
import org.brarovio.vpn.utils.PreferenceHelper
import org.brarovio.vpn.vpn.AppVpnService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app jobs from their start: app routing, app search and app detail. */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * This builds a new helper on every read, so each assertion reads the current stored values.
     */
    private val preferences get() = PreferenceHelper(app)

    @Before
    fun setUp() {
        TestScreens.resetVpn()
        // The sample apps must be installed after the reset and before any screen loads its list.
        StartExample.installSampleApps(app)
    }

    @Test
    fun appRoutingMovesASwitchedAppToTheProtectedOnes() {
        TestScreens.launch(compose, Destination.AppRouting)
        // The Social heading appearing shows the list has loaded.
        compose.waitForText("Social")
        compose.onNodeWithText("Maps").assertExists()
        // The test expects the second toggleable node to belong to org.example.chat, so the
        // assertion depends on the list order.
        compose.onAllNodes(isToggleable())[1].performClick()
        // Polling allows for a preference write that has not finished when the click returns.
        compose.waitUntil(5_000) { preferences.protectedApps.isNotEmpty() }
        compose.waitForIdle()
        assertEquals(setOf("org.example.chat"), preferences.protectedApps)
        compose.onNodeWithText("Protected apps").assertExists()
        // Protecting an app is expected to start AppVpnService.
        assertEquals(AppVpnService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun collapsingACategoryHidesItsAppsButNotItsHeading() {
        TestScreens.launch(compose, Destination.AppRouting)
        compose.waitForText("Forum")
        // The first Collapse button belongs to the first category, Social, which holds both Chat
        // and Forum.
        compose.onAllNodes(androidx.compose.ui.test.hasContentDescription("Collapse"))[0].performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Social").assertExists()
        compose.onNodeWithText("Chat").assertDoesNotExist()
        compose.onNodeWithText("Forum").assertDoesNotExist()
    }

    @Test
    fun appSearchFindsAppsByNameAndRemembersTheQuery() {
        TestScreens.launch(compose, Destination.AppSearch)
        // A query matching no sample app shows the empty message.
        compose.onNode(hasSetTextAction()).performTextInput("zzz")
        compose.waitForText("No apps found")
        compose.onNodeWithContentDescription("Clear").performClick()
        // The mixed case input "fOr" still finds Forum, so matching ignores case.
        compose.onNode(hasSetTextAction()).performTextInput("fOr")
        compose.waitForText("Forum")
        compose.onNodeWithText("Forum").performClick()
        compose.waitForIdle()
        // The remembered search is the name of the app that was opened, "Forum", not the typed
        // "fOr".
        assertEquals(listOf("Forum"), preferences.recentSearches)
        compose.onNodeWithText("Use the VPN for this app").assertExists()
    }

    @Test
    fun voiceSearchIsOfferedOnlyWithARecognizer() {
        // The scenario is closed so that the second launch starts a new screen that checks for a
        // recognizer again.
        TestScreens.launch(compose, Destination.AppSearch).close()
        compose.onNodeWithContentDescription("Voice search").assertDoesNotExist()
        val component = ComponentName("org.example.speech", "org.example.speech.Recognizer")
        // Registering an activity for ACTION_RECOGNIZE_SPEECH is what makes a recognizer
        // available.
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH))
        TestScreens.launch(compose, Destination.AppSearch)
        compose.onNodeWithContentDescription("Voice search").assertExists()
    }

    @Test
    fun appDetailSwitchesTheAppsRoutingAndStartsTheVpn() {
        TestScreens.launch(compose, Destination.AppDetail("org.example.forum"))
        compose.waitForText("Forum")
        compose.onNodeWithText("Social").assertExists()
        // No launcher activity is registered for org.example.forum, so the screen offers no Open
        // app action.
        compose.onNodeWithText("Open app").assertDoesNotExist()
        // The detail screen has a single toggle, the routing switch.
        compose.onNode(isToggleable()).performClick()
        compose.waitUntil(5_000) { preferences.protectedApps.isNotEmpty() }
        compose.waitForIdle()
        assertEquals(setOf("org.example.forum"), preferences.protectedApps)
        assertEquals(AppVpnService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
