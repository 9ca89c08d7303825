package org.brarovio.vpn.vpn

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.util.Log
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.brarovio.onionmasq.OnionMasq
import org.brarovio.onionmasq.events.DNSConnectivityEvent
import org.brarovio.onionmasq.logging.LogObservable
import org.brarovio.vpn.R
import org.brarovio.vpn.utils.PreferenceHelper
import org.brarovio.vpn.utils.updateDataUsage

/**
 * The VPN: builds the tunnel with the chosen app routing, runs the engine on it and reports the
 * connection state and data usage through VpnStatusObservable.
 */
class AppVpnService : VpnService() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var tunnel: ParcelFileDescriptor? = null
    private var usageJob: Job? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_STOP) {
            stop()
            stopSelf()
        } else {
            start()
        }
        return START_NOT_STICKY
    }

    private fun start() {
        stopEngine()
        VpnStatusObservable.update(ConnectionState.CONNECTING)
        val preferenceHelper = PreferenceHelper(this)
        val fd = try {
            buildTunnel(preferenceHelper)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to build the tunnel", e)
            null
        }
        if (fd == null) {
            LogObservable.getInstance().addLog("The system gave no tunnel")
            VpnStatusObservable.update(ConnectionState.CONNECTION_ERROR)
            return
        }
        tunnel = fd
        OnionMasq.setEventHandler { event ->
            if (event is DNSConnectivityEvent && event.hasEnforcedPrivateDNS) {
                VpnStatusObservable.update(ConnectionState.PRIVATE_DNS_ERROR)
            }
        }
        val bridgeLines = if (preferenceHelper.bridgeType == PreferenceHelper.Companion.BridgeType.Manual) {
            preferenceHelper.bridgeLines
        } else {
            emptyList()
        }
        OnionMasq.start(fd.fd, bridgeLines, preferenceHelper.exitNodeCountry.ifEmpty { null }, privateDnsHostname())
        if (VpnStatusObservable.statusLiveData.value == ConnectionState.CONNECTING) {
            VpnStatusObservable.update(ConnectionState.CONNECTED)
        }
        usageJob = scope.launch {
            while (isActive) {
                VpnStatusObservable.updateDataUsage(
                    updateDataUsage(VpnStatusObservable.dataUsageLiveData.value, OnionMasq.getBytesReceived(), OnionMasq.getBytesSent()),
                )
                delay(1_000)
            }
        }
    }

    /** Only the apps the user protects go through the tunnel, or all apps but this one. */
    private fun buildTunnel(preferenceHelper: PreferenceHelper): ParcelFileDescriptor? {
        val builder = Builder()
            .setSession(getString(R.string.app_name))
            .addAddress(InetAddress.getByName(TUNNEL_ADDRESS), 32)
            .addRoute(InetAddress.getByName("0.0.0.0"), 0)
            .addDnsServer(InetAddress.getByName(DNS_ADDRESS))
        val protectedApps = preferenceHelper.protectedApps
        if (preferenceHelper.protectAllApps || protectedApps.isEmpty()) {
            builder.addDisallowedApplication(packageName)
        } else {
            protectedApps.forEach { builder.addAllowedApplication(it) }
        }
        return builder.establish()
    }

    /** The host name of the private DNS that the system enforces, or null. */
    private fun privateDnsHostname(): String? {
        val connectivityManager = getSystemService(ConnectivityManager::class.java) ?: return null
        return connectivityManager.getLinkProperties(connectivityManager.activeNetwork)?.privateDnsServerName
    }

    private fun stopEngine() {
        usageJob?.cancel()
        OnionMasq.stop()
        tunnel?.close()
        tunnel = null
    }

    private fun stop() {
        stopEngine()
        VpnStatusObservable.updateDataUsage(DataUsage())
        VpnStatusObservable.update(ConnectionState.DISCONNECTED)
    }

    override fun onRevoke() {
        stop()
        stopSelf()
    }

    override fun onDestroy() {
        stop()
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "AppVpnService"
        private const val ACTION_STOP = "org.brarovio.vpn.STOP"
        private const val TUNNEL_ADDRESS = "169.254.42.1"
        private const val DNS_ADDRESS = "169.254.42.53"

        fun start(context: Context) {
            context.startService(Intent(context, AppVpnService::class.java))
        }

        fun stop(context: Context) {
            context.startService(Intent(context, AppVpnService::class.java).setAction(ACTION_STOP))
        }
    }
}
