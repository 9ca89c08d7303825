/*
 * Drives the exit selection, icon setting and About screens under Robolectric with native graphics
 * through TestScreens.launch. It checks what they save through PreferenceHelper and the effects
 * they cause: a VPN restart, launcher alias states in the package manager, and a started view
 * intent. It also builds ExitSelectionViewModel and IconSettingViewModel directly with a lambda as
 * their second argument, to test their rules without a screen. TestScreens.resetVpn runs before
 * each test, and the exit test relies on it leaving the status at INIT.
 */
package org.brarovio.vpn.settings

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.brarovio.vpn.AppContainer
import org.brarovio.vpn.BuildConfig
import org.brarovio.vpn.TestScreens
import org.brarovio.vpn.TestScreens.app
import org.brarovio.vpn.ui.iconsetting.model.IconSettingViewModel
import org.brarovio.vpn.ui.iconsetting.model.Launcher
import org.brarovio.vpn.ui.iconsetting.model.LauncherDefault
import org.brarovio.vpn.ui.iconsetting.model.LauncherGarden
import org.brarovio.vpn.ui.navigation.Destination
import org.brarovio.vpn.ui.exitselection.model.ExitSelectionViewModel
import org.brarovio.vpn.utils.Country
import org.brarovio.vpn.utils.PreferenceHelper
import org.brarovio.vpn.vpn.ConnectionState
import org.brarovio.vpn.vpn.VpnStatusObservable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** Exit selection, icon setting and About from their start, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each read builds a new PreferenceHelper on the app; the tests write through one
     * instance and read back through another, so the values outlast it.
     */
    private val preferences get() = PreferenceHelper(app)

    @Before
    fun setUp() = TestScreens.resetVpn()

    @Test
    fun exitSelectionSavesTheChosenCountry() {
        TestScreens.launch(compose, Destination.ExitSelection)
        compose.onNodeWithText("Automatic").assertExists()
        compose.onNodeWithText("Safest").assertExists()
        // Clicking the country name stores its two-letter code, "de" for Germany, and the row then
        // shows as selected.
        compose.onNodeWithText("Germany").performClick()
        compose.waitForIdle()
        assertEquals("de", preferences.exitNodeCountry)
        compose.onNodeWithText("Germany").assertIsSelected()
    }

    @Test
    fun theExitRestartsOnlyARunningVpn() {
        // The lambda marks its own call by setting CONNECTING, so the status shows whether the
        // model asked for a restart.
        val model = ExitSelectionViewModel(preferences) { VpnStatusObservable.update(ConnectionState.CONNECTING) }
        model.onEvent(ExitSelectionViewModel.Event.SelectExit(Country.JAPAN))
        // Runs the work posted to the main looper, so the check below sees the lambda's effect if
        // it ran.
        ShadowLooper.idleMainLooper()
        // The status is still INIT, so choosing Japan while disconnected did not run the lambda.
        assertEquals(ConnectionState.INIT, VpnStatusObservable.statusLiveData.value)
        VpnStatusObservable.update(ConnectionState.CONNECTED)
        model.onEvent(ExitSelectionViewModel.Event.SelectExit(Country.FRANCE))
        ShadowLooper.idleMainLooper()
        // Once CONNECTED, choosing France runs the lambda, and the state's currentExit follows the
        // choice.
        assertEquals(ConnectionState.CONNECTING, VpnStatusObservable.statusLiveData.value)
        assertEquals(Country.FRANCE, model.state.value.currentExit)
    }

    /**
     * Reads the package manager's enabled setting for the alias component that
     * AppContainer.launcherAlias names for this launcher.
     */
    private fun aliasState(launcher: Launcher) =
        app.packageManager.getComponentEnabledSetting(ComponentName(app, AppContainer.launcherAlias(launcher)))

    @Test
    fun iconSettingEnablesExactlyTheChosenLauncher() {
        TestScreens.launch(compose, Destination.IconSetting)
        compose.onNodeWithText("Garden").performClick()
        compose.waitForIdle()
        assertEquals("Garden", preferences.launcherClass)
        // Every alias but Garden must be explicitly disabled, not left at the default state, so
        // exactly one is enabled; the launcher id labels any failing assertion.
        Launcher.entries.forEach {
            val expected = if (it == LauncherGarden) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            assertEquals(it.id, expected, aliasState(it))
        }
    }

    @Test
    fun theSavedLauncherMatchesByIdOrClassNameAndFallsBackToDefault() {
        preferences.launcherClass = "Unknown"
        // An unknown saved value falls back to LauncherDefault instead of failing.
        assertEquals(LauncherDefault, IconSettingViewModel(preferences) {}.state.value.currentLauncher)
        // The saved value may also be the launcher object's Java class name, and it still resolves
        // to that launcher.
        preferences.launcherClass = LauncherGarden.javaClass.name
        assertEquals(LauncherGarden, IconSettingViewModel(preferences) {}.state.value.currentLauncher)
    }

    @Test
    fun aboutShowsTheVersionAndOpensSupport() {
        TestScreens.launch(compose, Destination.About)
        // The text joins BuildConfig's version name and code; for name 1.2 and code 12 it would
        // read "Version 1.2 (12)".
        compose.onNodeWithText("Version ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})").assertExists()
        compose.onNodeWithText("Get support").performClick()
        // Robolectric queues the activities the app started; nextStartedActivity takes the oldest
        // off the queue, so the null check below proves the click started exactly one.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("support.brarovio.org", opened.data!!.host)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
