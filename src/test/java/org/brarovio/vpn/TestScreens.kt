/*
 * Shared test helpers start a Compose destination through ComposeActivity's SCREEN extra, wait for
 * text, detect a closed screen and reset process-wide VPN state between tests.
 */
package org.brarovio.vpn

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.brarovio.onionmasq.OnionMasq
import org.brarovio.vpn.ui.navigation.Destination
import org.brarovio.vpn.utils.json
import org.brarovio.vpn.vpn.ConnectionState
import org.brarovio.vpn.vpn.VpnStatusObservable
import org.robolectric.util.ReflectionHelpers

/** Helpers the tests share: a Compose destination as navigateTo starts it, and a fresh engine state. */
object TestScreens {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun launch(compose: ComposeTestRule, destination: Destination): ActivityScenario<Activity> {
        // This is the same SCREEN key and JSON form that StartTest and MainJobsTest decode.
        val intent = Intent(app, ComposeActivity::class.java).putExtra("SCREEN", json.encodeToString(destination))
        // Waiting for idle before returning lets the first composition finish, so callers can
        // query nodes at once.
        return ActivityScenario.launch<Activity>(intent).also { compose.waitForIdle() }
    }

    /** Waits for a text that appears after work off the main thread, such as a page of apps. */
    fun ComposeTestRule.waitForText(text: String) =
        waitUntil(10_000) { onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Whether the screen asked its activity to close. */
    fun isClosed(scenario: ActivityScenario<Activity>): Boolean {
        // onActivity cannot reach a destroyed activity, so that state is checked first and counts
        // as closed.
        if (scenario.state == androidx.lifecycle.Lifecycle.State.DESTROYED) return true
        var finishing = false
        scenario.onActivity { finishing = it.isFinishing }
        return finishing
    }

    /**
     * The engine and the VPN state are process-wide; each test starts from a stopped VPN. The
     * view model factory keeps the first test's Application, so it is dropped too.
     */
    fun resetVpn() {
        // Clearing the cached factory singleton makes the next view model get the current test's
        // Application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "_instance", null)
        OnionMasq.stop()
        // The status is set to INIT after the engine stops, so no test sees a state left by an
        // earlier one.
        VpnStatusObservable.update(ConnectionState.INIT)
    }
}
