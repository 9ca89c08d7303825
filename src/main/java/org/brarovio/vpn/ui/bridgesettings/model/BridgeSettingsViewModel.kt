/*
 * Backs a bridge settings screen whose state starts from PreferenceHelper and the bridge bot
 * drawables, then follows preference changes through a SharedPreferences listener. UI actions
 * enter through onEvent into one shared flow, and collectors started in init each handle one event
 * type. They store a chosen bridge type and restart an active VPN, open a bot URI, clear the
 * snackbar flag or start the VPN. The listener is registered in init and removed in onCleared, so
 * it lives as long as the ViewModel.
 */
package org.brarovio.vpn.ui.bridgesettings.model

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.brarovio.vpn.utils.GetBridgeBotAppDrawable
import org.brarovio.vpn.utils.NavigateURI
import org.brarovio.vpn.utils.PreferenceHelper
import org.brarovio.vpn.vpn.VpnStatusObservable

class BridgeSettingsViewModel(
    private val preferenceHelper: PreferenceHelper,
    private val getBridgeBotAppDrawable: GetBridgeBotAppDrawable,
    private val startVpn: () -> Unit,
    private val navigateURI: NavigateURI,
) : ViewModel() {

    data class State(
        val bridgeType: PreferenceHelper.Companion.BridgeType = PreferenceHelper.Companion.BridgeType.None,
        val bridgeLines: List<String> = emptyList(),
        val appDrawables: List<Pair<BridgeBotType, Drawable>> = emptyList(),
        val showBridgesAddedSnackbar: Boolean = false
    ) {
        /**
         * The two visibility checks are exact opposites, so for any state exactly one of them is
         * true.
         */
        fun isAddBridgeEntryVisible(): Boolean =
            bridgeType != PreferenceHelper.Companion.BridgeType.Manual &&
                bridgeLines.isEmpty()

        fun isManualOptionVisible(): Boolean =
            bridgeType == PreferenceHelper.Companion.BridgeType.Manual ||
                bridgeLines.isNotEmpty()
    }

    /**
     * toList turns the stored bridge lines into a List, so later comparisons in the listener are
     * made against this list.
     */
    private val _state = MutableStateFlow<State>(
        State(
            bridgeType = preferenceHelper.bridgeType,
            bridgeLines = preferenceHelper.bridgeLines.toList(),
            appDrawables = getBridgeBotAppDrawable()
        )
    )
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * With no replay, events sent before a collector subscribes are lost. While collectors are
     * busy, one extra event can wait in the buffer.
     */
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    private val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key in listOf("bridge_lines", "bridge_type")) {
                // Both values are read again on every change to either key, so the state never
                // mixes an old type with new lines.
                val newBridgeLines = preferenceHelper.bridgeLines.toList()
                val newBridgeType = preferenceHelper.bridgeType
                val isKeyBridgeLine = key == "bridge_lines"
                _state.update { state ->
                    state.copy(
                        bridgeType = newBridgeType,
                        bridgeLines = newBridgeLines,
                        // show the snackbar only when new bridge lines were added
                        showBridgesAddedSnackbar = when {
                            // Going from [] to [a] sets the flag. A change to bridge_type only, or
                            // clearing the lines, keeps the previous flag rather than resetting
                            // it.
                            isKeyBridgeLine &&
                                newBridgeLines.isNotEmpty() &&
                                newBridgeLines != state.bridgeLines -> true
                            else -> state.showBridgesAddedSnackbar
                        }
                    )
                }
            }
        }

    init {
        preferenceHelper.registerListener(preferenceChangeListener)

        events.filterIsInstance<Event.SelectBridgeType>()
            .onEach {
                // The type is stored before updateVPNSettings runs, so a restart picks up the new
                // setting.
                preferenceHelper.bridgeType = it.bridgeType
                updateVPNSettings()
            }.launchIn(viewModelScope)

        events.filterIsInstance<Event.OpenBot>()
            .onEach {
                navigateURI(it.botType.uri, it.botType.errorMessageRes)
            }.launchIn(viewModelScope)

        events.filterIsInstance<Event.DismissBridgesAddedSnackbar>()
            .onEach {
                _state.update { it.copy(showBridgesAddedSnackbar = false) }
            }
            .launchIn(viewModelScope)

        events.filterIsInstance<Event.ResetBridgesAddedSnackbar>()
            .onEach {
                _state.update { it.copy(showBridgesAddedSnackbar = false) }
            }.launchIn(viewModelScope)

        events.filterIsInstance<Event.StartVpn>()
            .onEach {
                startVpn()
            }.launchIn(viewModelScope)
    }

    override fun onCleared() {
        preferenceHelper.unregisterListener(preferenceChangeListener)
    }

    /**
     * Returns false when the buffer is full and the event is dropped without being handled.
     */
    fun onEvent(event: Event) = events.tryEmit(event)

    /**
     * Selecting a type while disconnected only stores it. A running VPN is restarted so the new
     * bridge type takes effect.
     */
    private fun updateVPNSettings() {
        if (VpnStatusObservable.isVPNActive()) {
            startVpn()
        }
    }

    sealed interface Event {
        data class SelectBridgeType(val bridgeType: PreferenceHelper.Companion.BridgeType) : Event
        data class OpenBot(val botType: BridgeBotType) : Event
        data object DismissBridgesAddedSnackbar : Event
        data object ResetBridgesAddedSnackbar : Event
        data object StartVpn : Event
    }
}
