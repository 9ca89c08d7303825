package org.brarovio.vpn.vpn

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The VPN's connection state and data usage, as the service reports them.
 */
object VpnStatusObservable {
    private val status = MutableStateFlow(ConnectionState.INIT)
    val statusLiveData: StateFlow<ConnectionState> = status.asStateFlow()

    private val dataUsage = MutableStateFlow(DataUsage())
    val dataUsageLiveData: StateFlow<DataUsage> = dataUsage.asStateFlow()

    fun update(state: ConnectionState) {
        status.value = state
    }

    fun updateDataUsage(usage: DataUsage) {
        dataUsage.value = usage
    }

    fun isVPNActive(): Boolean =
        status.value == ConnectionState.CONNECTING || status.value == ConnectionState.CONNECTED
}
