/*
 * Holds the exit selection state and applies the user's choice. state is rebuilt from the exit
 * country preference through observe. onEvent pushes events into a shared flow, and a collector
 * started in init handles them in viewModelScope: it saves the chosen country's code and calls
 * startVpn if the VPN is active.
 */
package org.brarovio.vpn.ui.exitselection.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import org.brarovio.vpn.extensions.observe
import org.brarovio.vpn.utils.Country
import org.brarovio.vpn.utils.PreferenceHelper
import org.brarovio.vpn.vpn.VpnStatusObservable

/**
 * The exits to choose from, automatic first, and the saved choice. A running VPN is restarted so
 * that a new exit takes effect.
 */
class ExitSelectionViewModel(
    private val preferenceHelper: PreferenceHelper,
    private val startVpn: () -> Unit,
) : ViewModel() {
    /**
     * RANDOM appears exactly once, at the front, and the rest keep the order of Country.entries.
     */
    private val availableExits = listOf(Country.RANDOM) + Country.entries.filter { it != Country.RANDOM }

    val state: StateFlow<State> =
        preferenceHelper.observe(PreferenceHelper.EXIT_NODE_COUNTRY, viewModelScope) {
            Country.fromCode(preferenceHelper.exitNodeCountry)
        }
            .map { State(currentExit = it, availableExits = availableExits) }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                State(Country.fromCode(preferenceHelper.exitNodeCountry), availableExits),
            )

    /**
     * The flow has no replay and one extra buffer slot, so tryEmit never suspends. If a second
     * event arrives while the first is still buffered, tryEmit returns false and the second event
     * is lost.
     */
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    init {
        events.filterIsInstance<Event.SelectExit>()
            .onEach {
                preferenceHelper.exitNodeCountry = it.country.code
                // The preference is written before the restart check, and when the VPN is inactive
                // only the preference changes.
                if (VpnStatusObservable.isVPNActive()) startVpn()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns whether the event was accepted, so callers on the main thread never suspend.
     */
    fun onEvent(event: Event) = events.tryEmit(event)

    data class State(
        val currentExit: Country = Country.RANDOM,
        val availableExits: List<Country> = emptyList(),
    )

    sealed interface Event {
        data class SelectExit(val country: Country) : Event
    }
}
