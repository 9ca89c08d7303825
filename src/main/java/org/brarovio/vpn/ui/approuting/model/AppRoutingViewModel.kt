/*
 * Holds the routing screen's state and turns screen events into AppManager calls, calling startVpn
 * after each routing write. Events go into one shared flow and are split by type into separate
 * collectors launched in init, each of which casts back to its event type. The unprotected list is
 * rebuilt whenever the expansion map changes, while category counts, VPN status and routing each
 * have their own collector.
 */
package org.brarovio.vpn.ui.approuting.model

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.brarovio.onionmasq.OnionMasq
import org.brarovio.onionmasq.errors.ProxyStoppedException
import org.brarovio.vpn.database.app.App
import org.brarovio.vpn.database.app.Category
import org.brarovio.vpn.paging.PagingItem
import org.brarovio.vpn.ui.approuting.data.AppManager
import org.brarovio.vpn.utils.distinctPagedFlow
import org.brarovio.vpn.vpn.VpnStatusObservable

/**
 * The app routing list: unprotected apps under category headings (collapsible), the protected
 * apps apart, and the routing switches.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AppRoutingViewModel(
    internal val appManager: AppManager,
    private val startVpn: () -> Unit,
) : ViewModel() {
    internal val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /** The routing each listed app was shown with, so a switch that changes nothing writes nothing. */
    private val statuses: MutableMap<ComparableApplicationInfo, Status> = ConcurrentHashMap()

    /**
     * Cached in viewModelScope, so every rebuild of nonTorApps reuses this one stream instead of
     * starting a new one.
     */
    private val nonTorSource: Flow<PagingData<App>> =
        flow<Any> { emitNonTorApps(this@AppRoutingViewModel, statuses) }
            .filterIsInstance<PagingData<App>>()
            .cachedIn(viewModelScope)

    /**
     * distinctUntilChanged keeps equal expansion maps from rebuilding the list, and flatMapLatest
     * drops the previous build when a new map arrives.
     */
    val nonTorApps: Flow<PagingData<PagingItem>> =
        AppRoutingViewModelExpansionFlow(state)
            .distinctUntilChanged()
            .flatMapLatest { expansionMap -> NonTorAppsFlow(nonTorSource, expansionMap) }
            .cachedIn(viewModelScope)

    val torApps: Flow<PagingData<App>> =
        distinctPagedFlow { appManager.getPagedTorApps() }.cachedIn(viewModelScope)

    /**
     * With one extra buffer slot, onEvent's tryEmit can accept an event without suspending. It
     * returns false when that slot is still full for a collector.
     */
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch { appManager.categoryCounts().collect(CategoryCountsCollector(this@AppRoutingViewModel)) }
        viewModelScope.launch { VpnStatusObservable.statusLiveData.collect(ConnectionStateCollector(this@AppRoutingViewModel)) }
        viewModelScope.launch { appManager.routing().collect(RoutingCollector(this@AppRoutingViewModel)) }

        UpdateRoutingFlow(events)
            .onEach { (it as Event.UpdateRouting).let { event -> updateRouting(event.packageName, event.uid, event.enabled) } }
            .launchIn(viewModelScope)
        ProtectAllAppsEventFlow(events)
            .onEach {
                // protectAllApps is awaited, so the preferences are written before startVpn runs.
                appManager.protectAllApps((it as Event.ProtectAllApps).enabled)
                startVpn()
            }
            .launchIn(viewModelScope)
        RefreshCircuitsFlow(events)
            .onEach { refreshCircuits() }
            .launchIn(viewModelScope)
        // Only the changed category's entry is replaced, and the other categories keep their
        // values.
        UpdateExpansionStateFlow(events)
            .onEach { event ->
                (event as Event.UpdateExpansionState).let { (category, expanded) ->
                    _state.update { it.copy(categoryExpansionState = it.categoryExpansionState + (category to expanded)) }
                }
            }
            .launchIn(viewModelScope)
    }

    fun onEvent(event: Event): Boolean = events.tryEmit(event)

    private suspend fun updateRouting(packageName: String, uid: Int, enabled: Boolean) {
        val status = if (enabled) Status.PROTECTED else Status.UNPROTECTED
        // If the switch is set to the routing the app was listed with, nothing is written and the
        // VPN is not restarted. An app that was never listed has no entry, so its change always
        // goes through.
        if (statuses[ComparableApplicationInfo(packageName, uid)] == status) return
        appManager.protectApp(enabled, packageName)
        startVpn()
    }

    private fun refreshCircuits() {
        try {
            // A stopped proxy is logged and ignored, so this event collector keeps running.
            OnionMasq.refreshCircuits()
        } catch (ex: ProxyStoppedException) {
            Log.e(TAG, "Failed to refresh circuits", ex)
        }
    }

    /**
     * By default every expandable category starts expanded and no counts are known.
     */
    data class State(
        val categories: Map<Category, Int> = emptyMap(),
        val isConnected: Boolean = false,
        val isProtectingAllApps: Boolean = false,
        val categoryExpansionState: Map<Category, Boolean> =
            Category.entries.filter { it.canExpand }.associateWith { true },
    )

    /**
     * Each kind of event is picked out of the shared flow by its own collector in init.
     */
    sealed interface Event {
        data class UpdateRouting(val packageName: String, val uid: Int, val enabled: Boolean) : Event
        data class ProtectAllApps(val enabled: Boolean) : Event
        data object RefreshCircuits : Event
        data class UpdateExpansionState(val category: Category, val expanded: Boolean) : Event
    }

    private companion object {
        const val TAG = "AppRoutingViewModel"
    }
}
