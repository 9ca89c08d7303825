/*
 * Drives the bridge settings, bridge lines and bridge bot screens through Compose and checks what
 * they store in PreferenceHelper. Changing the bridge type starts AppVpnService only while the
 * status is CONNECTED. Saving lines from either the typed list or a BridgeServer answer stores
 * them, sets the type to Manual and closes the screen.
 */
package org.brarovio.vpn.bridges

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import java.nio.file.Files
import org.brarovio.server.BridgeServer
import org.brarovio.vpn.TestScreens
import org.brarovio.vpn.TestScreens.app
import org.brarovio.vpn.ui.navigation.Destination
import org.brarovio.vpn.utils.PreferenceHelper
import org.brarovio.vpn.utils.PreferenceHelper.Companion.BridgeType
import org.brarovio.vpn.vpn.AppVpnService
import org.brarovio.vpn.vpn.ConnectionState
import org.brarovio.vpn.vpn.VpnStatusObservable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bridge jobs from their start: bridge settings, bridge lines and the bridge bot. */
@RunWith(RobolectricTestRunner::class)
class BridgeJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val preferences get() = PreferenceHelper(app)

    @Before
    fun setUp() = TestScreens.resetVpn()

    @Test
    fun bridgeSettingsSavesTheChoiceAndRestartsOnlyARunningVpn() {
        TestScreens.launch(compose, Destination.BridgeSettings)
        compose.onNodeWithText("obfs4 (built-in)").performClick()
        compose.waitForIdle()
        assertEquals(BridgeType.Obfs4, preferences.bridgeType)
        // While the VPN is not running, changing the bridge type starts no service.
        assertNull(shadowOf(app).nextStartedService)

        // Once the status is CONNECTED, the next choice restarts the VPN by starting
        // AppVpnService.
        VpnStatusObservable.update(ConnectionState.CONNECTED)
        compose.onNodeWithText("Snowflake").performClick()
        compose.waitForIdle()
        assertEquals(BridgeType.Snowflake, preferences.bridgeType)
        assertEquals(AppVpnService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun bridgeLinesTypedAndSavedBecomeManualBridges() {
        val scenario = TestScreens.launch(compose, Destination.BridgeLines)
        // Both lines end in a newline, so each counts as a finished line and the helper reads "2
        // bridges".
        compose.onNode(hasSetTextAction()).performTextInput("$OBFS4_LINE\n$WEBTUNNEL_LINE\n")
        compose.waitForIdle()
        compose.onNodeWithText("2 bridges").assertExists()
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()
        assertEquals(listOf(OBFS4_LINE, WEBTUNNEL_LINE), preferences.bridgeLines)
        assertEquals(BridgeType.Manual, preferences.bridgeType)
        // The screen closes after a save.
        assertTrue(TestScreens.isClosed(scenario))
        scenario.close()
    }

    @Test
    fun bridgeBotSavesTheBridgesTheServiceAnswers() {
        val file = Files.createTempFile("bridges", ".txt").also { Files.writeString(it, "$OBFS4_LINE\n$SNOWFLAKE_LINE\n") }
        // The port is read back from server.address instead of being fixed.
        val server = BridgeServer.start(0, file)
        try {
            // The bot screen fetches from this URL, so it reaches the local server.
            preferences.bridgeDistributionUrl = "http://127.0.0.1:${server.address.port}/"
            val scenario = TestScreens.launch(compose, Destination.BridgeBot)
            compose.onNodeWithText("Request bridges").performClick()
            // The request runs off the main thread, so the test waits until the answer is shown.
            compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Save bridges") > 0 }
            compose.onNodeWithText(SNOWFLAKE_LINE).assertExists()
            compose.onNodeWithText("Save bridges").performClick()
            compose.waitForIdle()
            assertEquals(listOf(OBFS4_LINE, SNOWFLAKE_LINE), preferences.bridgeLines)
            assertEquals(BridgeType.Manual, preferences.bridgeType)
            assertTrue(TestScreens.isClosed(scenario))
            scenario.close()
        } finally {
            // The server stops in finally, even when an assertion fails.
            server.stop(0)
        }
    }

    /**
     * The count form returns zero instead of throwing when no node matches, which suits a
     * waitUntil condition.
     */
    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size

    /**
     * BridgeRulesTest also uses these lines. Each has a different transport, and the fingerprints
     * differ, so no two lines count as duplicates.
     */
    companion object {
        const val OBFS4_LINE = "obfs4 192.0.2.1:443 0123456789ABCDEF0123456789ABCDEF01234567 cert=abc iat-mode=0"
        const val WEBTUNNEL_LINE = "webtunnel [2001:db8::1]:443 0123456789ABCDEF0123456789ABCDEF01234568 url=https://example.org/x"
        const val SNOWFLAKE_LINE = "snowflake 192.0.2.3:80 0123456789ABCDEF0123456789ABCDEF01234569 fronts=example.net"
    }
}
