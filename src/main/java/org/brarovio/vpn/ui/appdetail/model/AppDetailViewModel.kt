/*
 * Backs a detail screen for one app, chosen by packageName, by merging several sources into one
 * State flow. In init, two collectors keep the app record and the VPN connection flag current. A
 * third loop polls OnionMasq once a second for that app's traffic counters and circuit country
 * codes, keyed by its uid, and does nothing until an app has been stored. UI actions enter through
 * onEvent into a shared flow, where each Event subtype has its own collector.
 */
package org.brarovio.vpn.ui.appdetail.model

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.brarovio.onionmasq.OnionMasq
import org.brarovio.onionmasq.circuit.CircuitCountryCodes
import org.brarovio.onionmasq.errors.ProxyStoppedException
import org.brarovio.vpn.database.app.App
import org.brarovio.vpn.ui.approuting.data.AppManager
import org.brarovio.vpn.utils.AppLauncher
import org.brarovio.vpn.utils.updateDataUsage
import org.brarovio.vpn.vpn.ConnectionState
import org.brarovio.vpn.vpn.DataUsage
import org.brarovio.vpn.vpn.VpnStatusObservable

class AppDetailViewModel(
    private val appManager: AppManager,
    private val packageName: String,
    private val startVpn: () -> Unit,
    private val appLauncher: AppLauncher,
) : ViewModel() {
    private val TAG = "AppDetailViewModel"
    /**
     * Every writer goes through update with copy, so each collector changes only its own fields.
     */
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    init {
        // Observe app info
        viewModelScope.launch {
            // canOpenApp is recomputed on every emission, so it always matches the latest App
            // value.
            appManager.getApp(packageName).collect { app ->
                _state.update {
                    it.copy(
                        app = app,
                        canOpenApp = appLauncher.canLaunch(app)
                    )
                }
            }
        }

        // Observe VPN status
        viewModelScope.launch {
            VpnStatusObservable.statusLiveData.collect { status ->
                _state.update {
                    // Any ConnectionState other than CONNECTED yields false.
                    it.copy(isVPNActive = status == ConnectionState.CONNECTED)
                }
            }
        }

        // Poll data usage and circuits every second
        viewModelScope.launch {
            while(true) {
                // Reads the latest stored app on each tick; while it is null the tick only waits
                // and queries no counters.
                _state.value.app?.let { app ->
                    val newData = updateDataUsage(
                        dataUsage = _state.value.dataUsage,
                        newBytesReceived = OnionMasq.getBytesReceivedForApp(app.uid),
                        newBytesSent = OnionMasq.getBytesSentForApp(app.uid)
                    )
                    val circuitCodes = OnionMasq.getCircuitCountryCodesForAppUid(app.uid)

                    _state.update {
                        it.copy(
                            dataUsage = newData,
                            circuits = circuitCodes!!
                        )
                    }
                }
                // The loop ends only when viewModelScope is cancelled as the ViewModel is cleared.
                delay(1.seconds)
            }
        }

        events
            .filterIsInstance<Event.UpdateRouting>()
            .onEach { updateRouting(it.enabled) }
            .launchIn(viewModelScope)

        events
            .filterIsInstance<Event.OpenApp>()
            .onEach { appLauncher(it.app) }
            .launchIn(viewModelScope)

        events
            .filterIsInstance<Event.RefreshCircuit>()
            .onEach { refreshCircuit() }
            .launchIn(viewModelScope)
    }

    /**
     * Returns tryEmit's result. With one extra buffer slot, an event can be dropped and false
     * returned if the previous one has not yet reached a collector.
     */
    fun onEvent(event: Event) = events.tryEmit(event)

    private suspend fun updateRouting(enabled: Boolean) {
        // The routing change completes before startVpn runs, and startVpn is called whether
        // protection was enabled or disabled.
        appManager.protectApp(enabled, packageName)
        startVpn()
    }

    private fun refreshCircuit() {
        try {
            // Without a loaded app there is no uid, so nothing is refreshed.
            _state.value.app?.uid?.let {
                OnionMasq.refreshCircuitsForApp(it)
            }
        } catch (ex: ProxyStoppedException) {
            // Only ProxyStoppedException is caught and logged; state is left unchanged.
            Log.e(TAG, "Failed to refresh circuit", ex)
        }
    }

    data class State(
        val app: App? = null,
        val circuits: List<CircuitCountryCodes> = emptyList(),
        val dataUsage: DataUsage = DataUsage(),
        val isVPNActive: Boolean = false,
        val canOpenApp: Boolean = false,
    )

    sealed interface Event {
        data class UpdateRouting(val enabled: Boolean): Event
        data class OpenApp(val app: App): Event
        data object RefreshCircuit: Event
    }
}
