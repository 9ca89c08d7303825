/*
 * Turns UI events into a bridge-line fetch and a save to preferences, and exposes the progress as
 * a state flow. Callers send events through onEvent into a shared flow. Three collectors, each
 * started in init, filter that flow by event type and run the matching handler. A fetch moves the
 * state from IDLE to FETCHING and then to SUCCESS or ERROR, and a cancel returns it to IDLE.
 * Saving writes whatever bridges the state holds at that moment.
 */
package org.brarovio.vpn.ui.bridgebot.model

import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.brarovio.onionmasq.logging.LogObservable
import org.brarovio.vpn.R
import org.brarovio.vpn.utils.PreferenceHelper
import org.brarovio.vpn.vpn.GetBridgeLines

class BridgeBotViewModel(
    private val preferenceHelper: PreferenceHelper,
    private val getBridgeLines: GetBridgeLines
) : ViewModel() {

    private val TAG = BridgeBotViewModel::class.java.simpleName

    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    /**
     * One extra buffer slot lets tryEmit succeed without suspending while the collectors are busy
     * with an earlier event.
     */
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    private var fetchJob: Job? = null

    /**
     * Returns false when the event could not be buffered, and in that case the event is dropped.
     */
    fun onEvent(event: Event): Boolean {
        return events.tryEmit(event)
    }

    init {
        events.filterIsInstance<Event.RequestBridges>()
            .onEach { requestBridges() }
            .launchIn(viewModelScope)

        events.filterIsInstance<Event.CancelRequest>()
            .onEach { cancelRequest() }
            .launchIn(viewModelScope)

        events.filterIsInstance<Event.SaveBridges>()
            .onEach { saveBridges() }
            .launchIn(viewModelScope)
    }

    private fun requestBridges() {
        // A request that arrives while a fetch is running is ignored, so two fetches never
        // overlap.
        if (_state.value.botState == BotState.FETCHING) return
        
        // starting a new fetch clears any previous error
        _state.update { it.copy(botState = BotState.FETCHING, errorMessage = null) }
        
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            try {
                val result = getBridgeLines()
                // An empty result is treated as an error and also clears any bridges shown before.
                if (result.isEmpty()) {
                    _state.update { it.copy(
                        botState = BotState.ERROR, 
                        errorMessage = R.string.error_no_bridges_found,
                        bridges = emptyList()
                    ) }
                } else {
                    _state.update { it.copy(
                        botState = BotState.SUCCESS, 
                        bridges = result
                    ) }
                }
            } catch (e: CancellationException) {
                // Rethrowing lets cancellation from cancelRequest stop the coroutine instead of
                // being reported as a fetch error.
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "Error fetching bridges: ${e.message}", e)
                LogObservable.getInstance().addLog("Error fetching bridges: ${e.message}")
                // Bridges from an earlier success are kept, and only the state and the message
                // change.
                _state.update { it.copy(
                    botState = BotState.ERROR,
                    errorMessage = R.string.error_fetching_bridges
                ) }
            }
        }
    }

    private fun cancelRequest() {
        fetchJob?.cancel()
        fetchJob = null
        // The bridges are left unchanged, so a later save still stores the last fetched list.
        _state.update { it.copy(botState = BotState.IDLE, errorMessage = null) }
    }

    private fun saveBridges() {
        val bridges = _state.value.bridges

        preferenceHelper.bridgeLines = bridges
        // For example, saving two lines sets the type to Manual, while saving an empty list sets
        // it to None.
        preferenceHelper.bridgeType = if(bridges.isEmpty()) PreferenceHelper.Companion.BridgeType.None else PreferenceHelper.Companion.BridgeType.Manual
    }

    sealed interface Event {
        data object RequestBridges: Event
        data object CancelRequest: Event
        data object SaveBridges: Event
    }

    data class State(
        val botState: BotState = BotState.IDLE,
        val bridges: List<String> = emptyList(),
        @StringRes val errorMessage: Int? = null
    )
}
