package org.brarovio.vpn

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.brarovio.onionmasq.OnionMasq
import org.brarovio.vpn.ui.navigation.Destination
import org.brarovio.vpn.utils.json
import org.brarovio.vpn.vpn.ConnectionState
import org.brarovio.vpn.vpn.VpnStatusObservable

/** Helpers the tests share: a Compose destination as navigateTo starts it, and a fresh engine state. */
object TestScreens {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun launch(compose: ComposeTestRule, destination: Destination): ActivityScenario<Activity> {
        val intent = Intent(app, ComposeActivity::class.java).putExtra("SCREEN", json.encodeToString(destination))
        return ActivityScenario.launch<Activity>(intent).also { compose.waitForIdle() }
    }

    /** Whether the screen asked its activity to close. */
    fun isClosed(scenario: ActivityScenario<Activity>): Boolean {
        if (scenario.state == androidx.lifecycle.Lifecycle.State.DESTROYED) return true
        var finishing = false
        scenario.onActivity { finishing = it.isFinishing }
        return finishing
    }

    /** The engine and the VPN state are process-wide; each test starts from a stopped VPN. */
    fun resetVpn() {
        OnionMasq.stop()
        VpnStatusObservable.update(ConnectionState.INIT)
    }
}
