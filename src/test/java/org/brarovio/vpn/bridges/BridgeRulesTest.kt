/*
 * Tests the bridge rules directly: line parsing and validation, the bridge lines view model's
 * input handling and save rules, the settings snackbar, the bot-app lookup and URI launching, and
 * the bot's error states. View models are driven with ShadowLooper.idleMainLooper after each
 * event. Bot requests go to a local BridgeServer, either serving a file or already stopped, and
 * the test polls until the model reaches SUCCESS or ERROR.
 */
package org.brarovio.vpn.bridges

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import java.nio.file.Files
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.brarovio.onionmasq.logging.LogObservable
import org.brarovio.server.BridgeServer
import org.brarovio.vpn.R
import org.brarovio.vpn.TestScreens
import org.brarovio.vpn.TestScreens.app
import org.brarovio.vpn.bridges.BridgeJobsTest.Companion.OBFS4_LINE
import org.brarovio.vpn.bridges.BridgeJobsTest.Companion.SNOWFLAKE_LINE
import org.brarovio.vpn.bridges.BridgeJobsTest.Companion.WEBTUNNEL_LINE
import org.brarovio.vpn.ui.bridgebot.model.BotState
import org.brarovio.vpn.ui.bridgebot.model.BridgeBotViewModel
import org.brarovio.vpn.ui.bridgesettings.addbridges.model.BridgeLinesViewModel
import org.brarovio.vpn.ui.bridgesettings.addbridges.model.BridgeLinesViewModel.Event
import org.brarovio.vpn.ui.bridgesettings.addbridges.model.BridgeLinesViewModel.HelperText
import org.brarovio.vpn.ui.bridgesettings.model.BridgeBotType
import org.brarovio.vpn.ui.bridgesettings.model.BridgeSettingsViewModel
import org.brarovio.vpn.utils.GetBridgeBotAppDrawable
import org.brarovio.vpn.utils.NavigateURI
import org.brarovio.vpn.utils.PreferenceHelper
import org.brarovio.vpn.utils.PreferenceHelper.Companion.BridgeType
import org.brarovio.vpn.utils.bridgeType
import org.brarovio.vpn.utils.isValidBridgeLine
import org.brarovio.vpn.vpn.GetBridgeLines
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The rules the bridge jobs rest on. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class BridgeRulesTest {
    private val preferences get() = PreferenceHelper(app)

    @Before
    fun setUp() = TestScreens.resetVpn()

    @Test
    fun linesHaveTheirTransportsTypeAndItsArguments() {
        // bridgeType returns the leading transport word. It returns "vanilla" when the line starts
        // with an address and fingerprint, and null when neither form matches.
        assertEquals("obfs4", bridgeType(OBFS4_LINE))
        assertEquals("webtunnel", bridgeType(WEBTUNNEL_LINE))
        assertEquals("vanilla", bridgeType("192.0.2.4:9001 0123456789ABCDEF0123456789ABCDEF01234567"))
        assertNull(bridgeType("not a bridge"))
        assertTrue(isValidBridgeLine(OBFS4_LINE))
        assertTrue(isValidBridgeLine(SNOWFLAKE_LINE))
        // A line that starts with the word Bridge followed by an address is valid.
        assertTrue(isValidBridgeLine("Bridge 192.0.2.4:9001"))
        // An obfs4 line without cert is invalid.
        assertFalse(isValidBridgeLine("obfs4 192.0.2.1:443 0123456789ABCDEF0123456789ABCDEF01234567 iat-mode=0"))
        // A webtunnel line without url is invalid.
        assertFalse(isValidBridgeLine("webtunnel 192.0.2.1:443 ver=0.0.1"))
        // Port 70000 is outside the valid port range, so the line is rejected.
        assertFalse(isValidBridgeLine("obfs4 192.0.2.1:70000 cert=a iat-mode=0"))
        // A plain address followed by a word that is not a fingerprint is invalid.
        assertFalse(isValidBridgeLine("192.0.2.4:9001 extra"))
    }

    /**
     * Idling after construction lets the model finish its initial load before events are sent.
     */
    private fun linesModel() = BridgeLinesViewModel(preferences) {}.also { ShadowLooper.idleMainLooper() }

    /**
     * Every event is followed by an idle, so assertions see its result.
     */
    private fun BridgeLinesViewModel.send(event: Event) {
        onEvent(event)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun inputSplitsIntoLinesAndKeepsTheUnfinishedOne() {
        val model = linesModel()
        // The input holds obfs4, a blank line, obfs4 again and an unfinished Snowflake line. The
        // test expects a single obfs4 line, a duplicate snackbar, the Snowflake text left in the
        // input, and helper text for one obfs4 bridge.
        model.send(Event.UpdateInputText("$OBFS4_LINE\n\n$OBFS4_LINE\n$SNOWFLAKE_LINE"))
        assertEquals(listOf(OBFS4_LINE), model.state.value.bridgeLines)
        assertTrue(model.state.value.showDuplicateSnackbar)
        assertEquals(SNOWFLAKE_LINE, model.state.value.currentInputText)
        assertEquals(HelperText.SingleType(1, "obfs4"), model.state.value.helperText)
    }

    @Test
    fun helperTextAndSaveFollowTheLines() {
        val model = linesModel()
        // Save is disabled while there are no lines.
        assertFalse(model.state.value.isSaveEnabled)
        model.send(Event.AddBridgeLine(OBFS4_LINE))
        model.send(Event.AddBridgeLine(SNOWFLAKE_LINE))
        // Two lines with different transports give MultipleTypes(2).
        assertEquals(HelperText.MultipleTypes(2), model.state.value.helperText)
        model.send(Event.AddBridgeLine("broken"))
        // Adding "broken" gives one invalid line out of three, and Save becomes disabled.
        assertEquals(HelperText.InvalidBridges(1, 3), model.state.value.helperText)
        assertFalse(model.state.value.isSaveEnabled)
        model.send(Event.Save)
        // Saving while a line is invalid stores nothing.
        assertTrue(preferences.bridgeLines.isEmpty())
        // Editing moves "broken" out of the list and into the input, so clearing the input leaves
        // only the two valid lines to save.
        model.send(Event.EditBridgeLine("broken"))
        assertEquals("broken", model.state.value.currentInputText)
        model.send(Event.UpdateInputText(""))
        model.send(Event.Save)
        assertEquals(listOf(OBFS4_LINE, SNOWFLAKE_LINE), preferences.bridgeLines)
        assertEquals(BridgeType.Manual, preferences.bridgeType)
    }

    @Test
    fun savingNoLinesClearsTheBridgeType() {
        preferences.bridgeLines = listOf(OBFS4_LINE)
        preferences.bridgeType = BridgeType.Manual
        val model = linesModel()
        model.send(Event.RemoveBridgeLine(OBFS4_LINE))
        // Removing the only stored line changes the list, so Save is enabled even though it is now
        // empty.
        assertTrue(model.state.value.isSaveEnabled)
        model.send(Event.Save)
        // Saving an empty list sets the bridge type to None.
        assertEquals(BridgeType.None, preferences.bridgeType)
    }

    @Test
    fun snackbarShowsOnlyForNewNonEmptyLines() {
        val model = BridgeSettingsViewModel(preferences, GetBridgeBotAppDrawable(app), {}, NavigateURI(app))
        preferences.bridgeType = BridgeType.Obfs4
        // The model reads preference changes without idling, and the bridge type alone does not
        // raise the snackbar.
        assertFalse(model.state.value.showBridgesAddedSnackbar)
        preferences.bridgeLines = listOf(OBFS4_LINE)
        // Storing a non-empty line list raises the snackbar.
        assertTrue(model.state.value.showBridgesAddedSnackbar)
        model.onEvent(BridgeSettingsViewModel.Event.DismissBridgesAddedSnackbar)
        ShadowLooper.idleMainLooper()
        preferences.bridgeLines = listOf(OBFS4_LINE)
        preferences.bridgeLines = emptyList()
        // After the dismiss, storing the same line again and then an empty list does not raise the
        // snackbar again.
        assertFalse(model.state.value.showBridgesAddedSnackbar)
        assertTrue(model.state.value.isAddBridgeEntryVisible())
    }

    @Test
    fun aBotCardNeedsAnAppForItsUriAndOpeningWithoutOneShowsItsError() {
        // No installed app handles a bot URI, so the list of bot apps is empty.
        assertTrue(GetBridgeBotAppDrawable(app)().isEmpty())
        // With activity checking on, starting an intent that no activity matches throws, so
        // NavigateURI falls back to its error toast.
        shadowOf(app).checkActivities(true)
        NavigateURI(app)(BridgeBotType.Telegram.uri, BridgeBotType.Telegram.errorMessageRes)
        assertEquals("Telegram is not installed.", ShadowToast.getTextOfLatestToast())

        // This registers a VIEW activity for the "tg" scheme, which makes the Telegram bot appear
        // and lets its URI open.
        val component = ComponentName("org.example.telegram", "org.example.telegram.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            component,
            IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("tg")
            },
        )
        assertEquals(listOf(BridgeBotType.Telegram), GetBridgeBotAppDrawable(app)().map { it.first })
        NavigateURI(app)(BridgeBotType.Telegram.uri, BridgeBotType.Telegram.errorMessageRes)
        assertEquals(BridgeBotType.Telegram.uri, shadowOf(app).nextStartedActivity.dataString)
    }

    /**
     * A null argument gives a server that was stopped before the request. A string gives a server
     * answering with that text.
     */
    private fun botAnswering(lines: String?): BridgeBotViewModel.State {
        val file = Files.createTempFile("bridges", ".txt").also { Files.writeString(it, lines ?: "") }
        val server = BridgeServer.start(0, file)
        val url = "http://127.0.0.1:${server.address.port}/"
        // The URL was read before stopping, so the request goes to a closed port.
        if (lines == null) server.stop(0)
        val model = BridgeBotViewModel(preferences, GetBridgeLines { url })
        try {
            model.onEvent(BridgeBotViewModel.Event.RequestBridges)
            val deadline = System.currentTimeMillis() + 10_000
            // The fetch finishes off the main thread, so the loop alternates idling the looper
            // with short sleeps for up to ten seconds.
            while (model.state.value.botState != BotState.SUCCESS && model.state.value.botState != BotState.ERROR &&
                System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            return model.state.value
        } finally {
            // In the null case this stops a server that is already stopped.
            server.stop(0)
        }
    }

    @Test
    fun anEmptyAnswerFindsNoBridges() {
        val state = botAnswering("")
        // An empty answer ends in ERROR with the no-bridges message.
        assertEquals(BotState.ERROR, state.botState)
        assertEquals(R.string.error_no_bridges_found, state.errorMessage)
    }

    @Test
    fun aServerThatIsDownGivesTheFetchErrorInTheLog() {
        val state = botAnswering(null)
        assertEquals(BotState.ERROR, state.botState)
        assertEquals(R.string.error_fetching_bridges, state.errorMessage)
        // A failed fetch also appends a log line, which the test reads as the newest one.
        assertTrue(LogObservable.getInstance().logs.last().contains("Error fetching bridges"))
    }
}
