/*
 * Drives an app search screen: the typed query lives in a saved text field and feeds a paged
 * search, while a short list of recent queries is kept in preferences and exposed as UI state.
 * User actions arrive through onEvent as Event objects on one shared flow. Collectors started in
 * init route each event by type to a private handler. Submitting a search or opening an app
 * records a recent query. Changing an app's routing protects or unprotects the package and then
 * starts the VPN.
 */
package org.brarovio.vpn.ui.appsearch.model

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.saveable
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import org.brarovio.vpn.database.app.App
import org.brarovio.vpn.extensions.observe
import org.brarovio.vpn.ui.approuting.data.AppManager
import org.brarovio.vpn.utils.PreferenceHelper
import org.brarovio.vpn.utils.distinctPagedFlow

class AppSearchViewModel(
    private val appManager: AppManager,
    private val preferenceHelper: PreferenceHelper,
    private val startVpn: () -> Unit,
    isVoiceSearchAvailable: Boolean,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Saved through SavedStateHandle with TextFieldState.Saver, so the typed text is restored when
     * the state handle is.
     */
    val queryState: TextFieldState =
        savedStateHandle.saveable(
            key = QUERY_KEY,
            saver = TextFieldState.Saver,
        ) {
            TextFieldState()
        }

    /**
     * snapshotFlow re-reads the text on each edit. Trimming plus distinctUntilChanged means adding
     * only leading or trailing spaces starts no new search. transformLatest cancels the previous
     * paging flow when the query changes. cachedIn keeps loaded pages across collectors within
     * viewModelScope.
     */
    val searchResults: Flow<PagingData<App>> =
        snapshotFlow { queryState.text.toString().trim() }
            .distinctUntilChanged()
            .transformLatest { query ->
                emitAll(distinctPagedFlow { appManager.search(query) })
            }
            .cachedIn(viewModelScope)

    /**
     * The initial value reads the preference at once, so the first frame already shows stored
     * queries. WhileSubscribed(5_000) keeps the preference observation alive for five seconds
     * after the last collector leaves.
     */
    val state: StateFlow<State> =
        preferenceHelper
            .observe(
                key = "recent_searches",
                scope = viewModelScope,
                getValue = { preferenceHelper.recentSearches },
            )
            .map { recentQueries ->
                State(
                    recentQueries = recentQueries,
                    isVoiceSearchAvailable = isVoiceSearchAvailable,
                )
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue =
                    State(
                        recentQueries = preferenceHelper.recentSearches,
                        isVoiceSearchAvailable = isVoiceSearchAvailable,
                    ),
            )

    /**
     * tryEmit does not suspend; with a collector present, one extra buffered event is allowed
     * before further emits fail.
     */
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    /**
     * Each collector ignores every event type but its own.
     */
    init {
        events
            .filterIsInstance<Event.SubmitSearch>()
            .onEach { submitSearch(it.query) }
            .launchIn(viewModelScope)
        events
            .filterIsInstance<Event.ClearQuery>()
            .onEach { queryState.clearText() }
            .launchIn(viewModelScope)
        events
            .filterIsInstance<Event.OpenApp>()
            .onEach { saveSearchQuery(it.appName) }
            .launchIn(viewModelScope)
        events
            .filterIsInstance<Event.UpdateRouting>()
            .onEach { updateRouting(it.packageName, it.enabled) }
            .launchIn(viewModelScope)
        events
            .filterIsInstance<Event.ClearSearchQueries>()
            .onEach { clearSearchQueries() }
            .launchIn(viewModelScope)
    }

    /**
     * Returns false when the event could not be buffered.
     */
    fun onEvent(event: Event): Boolean = events.tryEmit(event)

    private fun submitSearch(rawQuery: String) {
        val query = rawQuery.trim()
        // Setting the text also updates searchResults through the snapshotFlow above.
        queryState.setTextAndPlaceCursorAtEnd(query)
        saveSearchQuery(query)
    }

    private suspend fun updateRouting(
        packageName: String,
        enabled: Boolean,
    ) {
        // The routing change completes before startVpn runs.
        appManager.protectApp(enabled, packageName)
        startVpn()
    }

    // Newest query goes first; case-insensitive duplicates are not stored again.
    private fun saveSearchQuery(rawQuery: String) {
        val query = rawQuery.trim()
        val currentQueries = preferenceHelper.recentSearches
        if (query.isBlank() || currentQueries.any { it.equals(query, ignoreCase = true) }) return
        val updatedQueries =
            currentQueries
                .toMutableList()
                .apply { add(0, query) }
                .let { if (it.size >= MAX_RECENT_SEARCHES) it.take(MAX_RECENT_SEARCHES) else it }
        preferenceHelper.recentSearches = updatedQueries
    }

    private fun clearSearchQueries() {
        preferenceHelper.recentSearches = emptyList()
    }

    /**
     * Event is not sealed, so a new implementation has no effect unless a matching collector is
     * added in init.
     */
    interface Event {
        data class SubmitSearch(
            val query: String,
        ) : Event

        data object ClearQuery : Event

        data object ClearSearchQueries : Event

        data class OpenApp(
            val appName: String,
        ) : Event

        data class UpdateRouting(
            val packageName: String,
            val enabled: Boolean,
        ) : Event
    }

    data class State(
        val recentQueries: List<String> = emptyList(),
        val isVoiceSearchAvailable: Boolean = false,
    )

    private companion object {
        const val QUERY_KEY = "query"
        const val MAX_RECENT_SEARCHES = 5
    }
}
