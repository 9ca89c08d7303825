/*
 * Drives MainActivity's view-based screens from launch, tapping views by their text. Tapped
 * actions queue intents on the shadow application. Service intents are drained into one
 * AppVpnService built by Robolectric, and activity intents are read to decode the opened
 * Destination. The VPN builder's shadow is replaced so the test can read which apps were allowed,
 * and the prepare result is set per test to control the consent step.
 */
package org.brarovio.vpn.main

import android.content.Intent
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.materialswitch.MaterialSwitch
import org.brarovio.host.ShadowVpnServiceBuilder
import org.brarovio.host.StartExample
import org.brarovio.onionmasq.logging.LogObservable
import org.brarovio.vpn.MainActivity
import org.brarovio.vpn.R
import org.brarovio.vpn.TestScreens
import org.brarovio.vpn.TestScreens.app
import org.brarovio.vpn.ui.navigation.Destination
import org.brarovio.vpn.utils.PreferenceHelper
import org.brarovio.vpn.utils.PreferenceHelper.Companion.BridgeType
import org.brarovio.vpn.utils.json
import org.brarovio.vpn.vpn.AppVpnService
import org.brarovio.vpn.vpn.ConnectionState
import org.brarovio.vpn.vpn.VpnStatusObservable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.util.ReflectionHelpers

/** The main activity's jobs from the launcher: connect, configure, connection settings, logs, help. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnServiceBuilder::class])
class MainJobsTest {
    private lateinit var activity: MainActivity
    /**
     * The service is built lazily once per test, and every drained intent goes to that same
     * instance.
     */
    private val service by lazy { Robolectric.buildService(AppVpnService::class.java).create() }

    @Before
    fun setUp() {
        TestScreens.resetVpn()
        // A null prepare result means consent is already given, so Connect goes straight to
        // starting the service.
        ShadowVpnService.setPrepareResult(null)
    }

    private fun start() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        ShadowLooper.idleMainLooper()
    }

    private fun tap(text: String) {
        // The text often sits inside a clickable container, so the tap climbs the parents to the
        // first view with a click listener.
        val view = StartExample.findView(activity.window.decorView, text) ?: error("No view shows $text")
        (generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Runs the service intents the app sent, as the system would. */
    private fun runService() {
        // The loop runs until nextStartedService returns null, so every service intent queued so
        // far reaches the service in the order it was sent.
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            service.withIntent(intent).startCommand(0, 1)
        }
        ShadowLooper.idleMainLooper()
    }

    /**
     * This walks the view tree depth-first, yielding each parent before its children.
     */
    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    private fun connectButton() = activity.findViewById<android.widget.TextView>(R.id.tv_connect_action_btn_anchor)!!

    /**
     * This reads the SCREEN extra of the most recently started activity and removes that intent
     * from the queue.
     */
    private fun openedDestination(): Destination =
        json.decodeFromString(shadowOf(app).nextStartedActivity.getStringExtra("SCREEN")!!)

    @Test
    fun connectStartsTheVpnForTheProtectedAppsAndDisconnectStopsIt() {
        // The protected set is stored before launch, and the assertion below expects it as the
        // VPN's allowed applications.
        PreferenceHelper(app).protectedApps = setOf("org.example.chat")
        start()
        tap("Connect")
        runService()
        assertEquals(ConnectionState.CONNECTED, VpnStatusObservable.statusLiveData.value)
        assertEquals("Disconnect", connectButton().text.toString())
        // Only the protected app is allowed through the VPN.
        assertEquals(listOf("org.example.chat"), ShadowVpnServiceBuilder.allowedApplications)
        assertTrue(activity.findViewById<View>(R.id.tv_data_usage)!!.isShown)
        tap("Disconnect")
        runService()
        assertEquals(ConnectionState.DISCONNECTED, VpnStatusObservable.statusLiveData.value)
        assertEquals("Connect", connectButton().text.toString())
    }

    @Test
    fun connectAsksForTheSystemsConsentFirst() {
        val consent = Intent("com.android.vpndialogs.ConfirmDialog")
        // A non-null prepare result is the system consent intent, which the activity starts for a
        // result instead of starting the service.
        ShadowVpnService.setPrepareResult(consent)
        start()
        tap("Connect")
        assertEquals(consent.action, shadowOf(activity).nextStartedActivityForResult.intent.action)
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    @Test
    fun enforcedPrivateDnsShowsItsFrameAndDisablesConnect() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val properties = LinkProperties()
        // setPrivateDnsServerName is not public API, so it is called by reflection to mark the
        // active network with private DNS.
        ReflectionHelpers.callInstanceMethod<Any>(
            properties, "setPrivateDnsServerName", ReflectionHelpers.ClassParameter.from(String::class.java, "dns.example.org"),
        )
        shadowOf(connectivity).setLinkProperties(connectivity.activeNetwork, properties)
        start()
        tap("Connect")
        runService()
        // With private DNS enforced, connecting ends in PRIVATE_DNS_ERROR instead of CONNECTED.
        assertEquals(ConnectionState.PRIVATE_DNS_ERROR, VpnStatusObservable.statusLiveData.value)
        assertFalse(connectButton().isEnabled)
        assertTrue(activity.findViewById<View>(R.id.tv_error_dns_message)!!.isShown)
        assertNotNull(StartExample.findView(activity.window.decorView, "Private DNS is on"))
    }

    @Test
    fun theExitButtonOpensExitSelection() {
        start()
        tap("Exit location: Automatic. Change it")
        assertEquals(Destination.ExitSelection, openedDestination())
    }

    @Test
    fun configureEntriesOpenTheirScreens() {
        start()
        tap("Configure")
        tap("General")
        // Each openedDestination call consumes the intent its tap started, so every assertion
        // checks only the most recent tap.
        assertEquals(Destination.IconSetting, openedDestination())
        tap("Apps")
        assertEquals(Destination.AppRouting, openedDestination())
        tap("About")
        assertEquals(Destination.About, openedDestination())
        tap("Help")
        assertNotNull(StartExample.findView(activity.window.decorView, app.getString(R.string.help_text)))
    }

    @Test
    fun connectionSettingsFollowTheBridgeTypeAndOpenTheirScreens() {
        // A log line is added before launch, so the Logs screen has at least one entry to show.
        LogObservable.getInstance().addLog("engine line one")
        start()
        tap("Configure")
        tap("Connection")
        // The test expects the first MaterialSwitch in the tree to be the bridge switch on the
        // Connection screen.
        val switch = views(activity.window.decorView).filterIsInstance<MaterialSwitch>().first()
        assertFalse(switch.isChecked)
        switch.performClick()
        ShadowLooper.idleMainLooper()
        // Turning the switch on picks obfs4 and shows its entry.
        assertEquals(BridgeType.Obfs4, PreferenceHelper(app).bridgeType)
        assertTrue(StartExample.findView(activity.window.decorView, "obfs4 (built-in)") != null)
        tap("obfs4 (built-in)")
        assertEquals(Destination.BridgeSettings, openedDestination())
        tap("Always-on VPN")
        // Always-on VPN opens the system VPN settings.
        assertEquals(Settings.ACTION_VPN_SETTINGS, shadowOf(app).nextStartedActivity.action)
        switch.performClick()
        ShadowLooper.idleMainLooper()
        // Turning the switch off sets the bridge type to None.
        assertEquals(BridgeType.None, PreferenceHelper(app).bridgeType)
        tap("Logs")
        val logs = activity.findViewById<RecyclerView>(R.id.rv_logs)!!
        // The list shows every stored log line.
        assertEquals(LogObservable.getInstance().logs.size, logs.adapter!!.itemCount)
        assertNotNull(StartExample.findView(activity.window.decorView, LogObservable.getInstance().logs.last()))
    }

    @Test
    fun landscapeShowsTheLandscapeScreens() {
        // The qualifier is set before launch, so the activity inflates its landscape layouts.
        RuntimeEnvironment.setQualifiers("+land")
        start()
        assertEquals("Connect", connectButton().text.toString())
        tap("Configure")
        tap("Connection")
        // The landscape Connection screen has the current bridge title view.
        assertNotNull(activity.findViewById<View>(R.id.tv_current_bridge_title))
    }
}
