/*
 * Holds the chosen launcher icon and the list of choices as one State flow, and forwards requests
 * to change the icon. The current launcher is read from the "launcher_class" preference and mapped
 * to a Launcher, and a collector started in init copies each change into State. Events pass
 * through a shared flow, and SetLauncherIconEvent only calls the injected setLauncherIcon; State
 * changes later, when the preference changes.
 */
package org.brarovio.vpn.ui.iconsetting.model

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
import kotlinx.coroutines.launch
import org.brarovio.vpn.extensions.observe
import org.brarovio.vpn.utils.PreferenceHelper

class IconSettingViewModel(
    private val preferenceHelper: PreferenceHelper,
    private val setLauncherIcon: (launcher: Launcher) -> Unit,
) : ViewModel() {
    // The stored value may be either a launcher id or a fully qualified class name
    private val currentLauncher: StateFlow<Launcher> =
        preferenceHelper.observe("launcher_class", viewModelScope) {
            val saved = preferenceHelper.launcherClass
            // The first match in entries order wins, and a null or unknown saved value falls back
            // to LauncherDefault.
            Launcher.entries.find { saved == it.id || saved == it.javaClass.name }
                ?: LauncherDefault
        }

    data class State(
        val currentLauncher: Launcher = LauncherDefault,
        val launchers: List<Launcher> = Launcher.entries,
    )

    /**
     * Seeding with the current value means the first State already shows the saved launcher before
     * the collector runs.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State(currentLauncher.value))
    val state = _state.asStateFlow()

    // Events
    sealed interface Event {
        data class SetLauncherIconEvent(
            val launcher: Launcher,
        ) : Event
    }

    /**
     * With one extra slot, tryEmit succeeds while a single event waits for the collector, but
     * returns false and drops the event if another is still queued.
     */
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    fun onEvent(event: Event) = events.tryEmit(event)

    init {
        viewModelScope.launch {
            currentLauncher.collect { state ->
                _state.update {
                    it.copy(
                        currentLauncher = state,
                    )
                }
            }
        }

        events.filterIsInstance<Event.SetLauncherIconEvent>()
            .onEach { event ->
                setLauncherIcon(event.launcher)
            }
            .launchIn(viewModelScope)
    }
}
