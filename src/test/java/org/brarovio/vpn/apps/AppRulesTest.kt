/*
 * Tests the rules behind the app screens by calling AppManager, the view models, AppLauncher and
 * updateDataUsage directly, with no Compose. View model work is driven forward with
 * ShadowLooper.idleMainLooper, because results appear only after the main looper runs. The
 * engine-backed test starts OnionMasq, feeds it traffic, and advances looper time so the detail
 * model's polling runs.
 */
package org.brarovio.vpn.apps

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.SavedStateHandle
import org.brarovio.host.StartExample
import org.brarovio.onionmasq.OnionMasq
import org.brarovio.vpn.TestScreens
import org.brarovio.vpn.TestScreens.app
import org.brarovio.vpn.database.app.App
import org.brarovio.vpn.database.app.Category
import org.brarovio.vpn.ui.appdetail.model.AppDetailViewModel
import org.brarovio.vpn.ui.approuting.data.AppManager
import org.brarovio.vpn.ui.appsearch.model.AppSearchViewModel
import org.brarovio.vpn.utils.AppLauncher
import org.brarovio.vpn.utils.PreferenceHelper
import org.brarovio.vpn.utils.updateDataUsage
import org.brarovio.vpn.vpn.DataUsage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** The rules the app jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class AppRulesTest {
    private val preferences get() = PreferenceHelper(app)
    /**
     * This matches the sample Chat app installed in setUp.
     */
    private val chat = App("org.example.chat", "Chat", 10_100, Category.SOCIAL)

    @Before
    fun setUp() {
        TestScreens.resetVpn()
        StartExample.installSampleApps(app)
    }

    @Test
    fun appsAreGroupedByCategoryAndProtectAllCoversEveryApp() {
        val manager = AppManager(app, preferences)
        // Apps come grouped by category, with the two Social apps first and then Maps.
        assertEquals(listOf("Chat", "Forum", "Maps"), manager.getApps().map { it.name })
        assertEquals(listOf(Category.SOCIAL, Category.SOCIAL, Category.MAPS), manager.getApps().map { it.category })
        preferences.protectAllApps = true
        // With protect-all on, every app reports routing enabled, whatever protectedApps holds.
        assertTrue(manager.getApps().all { it.isRoutingEnabled })
        // protectApp is a suspend function, so runBlocking waits for it.
        kotlinx.coroutines.runBlocking { manager.protectApp(false, "org.example.forum") }
        assertFalse(preferences.protectAllApps)
        // Unprotecting one app turns protect-all off and stores the remaining two apps explicitly.
        assertEquals(setOf("org.example.chat", "org.example.maps"), preferences.protectedApps)
    }

    @Test
    fun recentSearchesKeepFiveNewestWithoutRepeats() {
        val model = AppSearchViewModel(AppManager(app, preferences), preferences, {}, false, SavedStateHandle())
        fun submit(query: String) {
            model.onEvent(AppSearchViewModel.Event.SubmitSearch(query))
            // Idling after each submit makes every query land before the next one is sent.
            ShadowLooper.idleMainLooper()
        }
        listOf("a", "b", "c", "d", "e", "f").forEach { submit(it) }
        // Six submits leave the five newest, newest first, so "a" is dropped.
        assertEquals(listOf("f", "e", "d", "c", "b"), preferences.recentSearches)
        submit(" D ")
        submit("   ")
        // The list is unchanged after both calls, so neither a padded upper-case form of a stored
        // query nor a blank query alters it.
        assertEquals(listOf("f", "e", "d", "c", "b"), preferences.recentSearches)
        model.onEvent(AppSearchViewModel.Event.ClearSearchQueries)
        ShadowLooper.idleMainLooper()
        assertTrue(preferences.recentSearches.isEmpty())
    }

    @Test
    fun anAppCanBeOpenedOnlyWithALaunchIntent() {
        val launcher = AppLauncher(app)
        assertFalse(launcher.canLaunch(chat))
        // canLaunch is false both for an app with no launcher activity and for null.
        assertFalse(launcher.canLaunch(null))
        val component = ComponentName(chat.packageName, "org.example.chat.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            component,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
        )
        assertTrue(launcher.canLaunch(chat))
        // Invoking the launcher starts an activity in the app's own package.
        launcher(chat)
        assertEquals(chat.packageName, shadowOf(app).nextStartedActivity.component!!.packageName)
    }

    @Test
    fun dataUsageRatesAreTheGrowthSinceTheLastPoll() {
        // Starting from an empty DataUsage, both totals and both rates equal the first readings:
        // 1000 and 200.
        val first = updateDataUsage(DataUsage(), 1_000, 200)
        assertEquals(DataUsage(1_000, 200, 1_000, 200), first)
        // From 1000/200 to 1500/200, the totals update and the rates are the growth, 500 and 0.
        assertEquals(DataUsage(1_500, 200, 500, 0), updateDataUsage(first, 1_500, 200))
        // The counters fell from 1000/200 to 100/50, and the rates are the new readings, 100 and
        // 50, never a negative difference.
        assertEquals(DataUsage(100, 50, 100, 50), updateDataUsage(first, 100, 50))
    }

    @Test
    fun appDetailPollsTheEngineAndRefreshesOnlyWhileItRuns() {
        val model = AppDetailViewModel(AppManager(app, preferences), chat.packageName, {}, AppLauncher(app))
        ShadowLooper.idleMainLooper()
        model.onEvent(AppDetailViewModel.Event.RefreshCircuit)
        ShadowLooper.idleMainLooper()
        // Before the engine runs, a refresh fails and logs exactly one line under this tag.
        assertEquals("Failed to refresh circuit", ShadowLog.getLogsForTag("AppDetailViewModel").single().msg)
        assertTrue(model.state.value.circuits.isEmpty())

        // After the engine starts, the circuit the model reads ends in "de", as the assertion
        // below shows.
        OnionMasq.start(0, emptyList(), "de", null)
        OnionMasq.countTraffic(chat.uid, 300, 100)
        // Advancing the looper two seconds lets the model's periodic poll pick up the circuit and
        // the 300 bytes counted for Chat.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        val circuit = model.state.value.circuits.single()
        assertEquals("de", circuit.countryCodes.last())
        assertEquals(300, model.state.value.dataUsage.downstreamData)
        model.onEvent(AppDetailViewModel.Event.RefreshCircuit)
        ShadowLooper.idleMainLooper()
        // A refresh while the engine runs gives the app a different circuit from the one captured
        // before.
        assertNotEquals(circuit, OnionMasq.getCircuitCountryCodesForAppUid(chat.uid).single())
    }
}
