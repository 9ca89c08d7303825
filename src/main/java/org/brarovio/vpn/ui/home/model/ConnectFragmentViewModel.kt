/*
 * Derives every text, icon and visibility on the connect screen from two sources:
 * VpnStatusObservable's connection state and data usage, and the exit country read through
 * observe. Each field is a StateFlow built by mapState, which maps its source and starts eagerly
 * in viewModelScope from the mapped current value, so the layout always has a value to show. A
 * button click either stops the service at once or emits an Action for ConnectFragment to carry
 * out, because VPN consent and navigation need a fragment.
 */
package org.brarovio.vpn.ui.home.model

import android.app.Application
import android.graphics.drawable.Drawable
import android.text.format.Formatter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.brarovio.vpn.R
import org.brarovio.vpn.extensions.observe
import org.brarovio.vpn.utils.Country
import org.brarovio.vpn.utils.PreferenceHelper
import org.brarovio.vpn.vpn.AppVpnService
import org.brarovio.vpn.vpn.ConnectionState
import org.brarovio.vpn.vpn.VpnStatusObservable

/**
 * The connect screen's state: the connection state and what the button, title and exit button
 * show for it. The fragment acts on the actions that need it: the VPN consent and navigation.
 */
class ConnectFragmentViewModel(application: Application) : AndroidViewModel(application) {
    private val preferenceHelper = PreferenceHelper(application)

    /**
     * The state's current value is read synchronously both by mapState and by
     * connectStateButtonClicked.
     */
    val connectionState: StateFlow<ConnectionState> = VpnStatusObservable.statusLiveData

    private val exitCountry: StateFlow<Country> =
        preferenceHelper.observe(PreferenceHelper.EXIT_NODE_COUNTRY, viewModelScope) {
            Country.fromCode(preferenceHelper.exitNodeCountry)
        }

    /**
     * One buffer slot and no replay: an action emitted while no fragment collects, for example
     * during a configuration change, is lost. A second action sent before the first is collected
     * makes tryEmit return false.
     */
    private val _actions = MutableSharedFlow<Action>(extraBufferCapacity = 1)
    val actions: SharedFlow<Action> = _actions

    val connectButtonText: StateFlow<String> = connectionState.mapState { getString(buttonText(it)) }

    /**
     * Describes what the button will do next: disconnect while connecting or connected, and
     * connect otherwise.
     */
    val connectButtonContentDescription: StateFlow<String> =
        connectionState.mapState { getString(if (isActive(it)) R.string.action_disconnect_description else R.string.action_connect_description) }

    val toolBarTitle: StateFlow<String> = connectionState.mapState { getString(title(it)) }

    val countryLabel: StateFlow<String> = exitCountry.mapState { label(it) }

    /**
     * getDrawable may return null for the flag resource, hence the nullable type.
     */
    val countryDrawable: StateFlow<Drawable?> = exitCountry.mapState { ContextCompat.getDrawable(application, it.flag) }

    /** The exit can be chosen unless a connection is being set up. */
    val exitNodeSelectionVisibility: StateFlow<Int> =
        connectionState.mapState { if (it == ConnectionState.CONNECTING) View.GONE else View.VISIBLE }

    val exitNodeSelectionContentDescription: StateFlow<String> =
        exitCountry.mapState { getString(R.string.exit_location_description_button, label(it)) }

    /**
     * The stats show only in CONNECTED, not while connecting, disconnecting or after an error.
     */
    val statsVisibility: StateFlow<Int> =
        connectionState.mapState { if (it == ConnectionState.CONNECTED) View.VISIBLE else View.GONE }

    /**
     * formatShortFileSize turns each byte count into a short size string for the app's context
     * before both are put into the data_usage_stats text.
     */
    val dataUsageText: StateFlow<String> = VpnStatusObservable.dataUsageLiveData.mapState {
        getString(
            R.string.data_usage_stats,
            Formatter.formatShortFileSize(application, it.downstreamData),
            Formatter.formatShortFileSize(application, it.upstreamData),
        )
    }

    fun connectStateButtonClicked() {
        // isActive is true for CONNECTING as well as CONNECTED, so cancelling a connection in
        // progress also goes through stop.
        if (isActive(connectionState.value)) {
            AppVpnService.stop(getApplication())
        } else {
            // States such as CONNECTION_ERROR or DISCONNECTING count as inactive, so a click in
            // those states requests a new start.
            _actions.tryEmit(Action.RequestVpnStart)
        }
    }

    fun exitNodeSelectionButtonClicked() {
        _actions.tryEmit(Action.OpenExitSelection)
    }

    private fun getString(id: Int, vararg args: Any): String = getApplication<Application>().getString(id, *args)

    /**
     * Falls back to the automatic text whenever locale() returns null.
     */
    private fun label(country: Country): String =
        country.locale()?.displayCountry ?: getString(R.string.exit_location_automatic)

    /**
     * transform runs once here for the initial value and again for every later item. The source's
     * first item repeats its current value, and the resulting StateFlow drops it as equal.
     */
    private fun <T, R> StateFlow<T>.mapState(transform: (T) -> R): StateFlow<R> =
        map(transform).stateIn(viewModelScope, SharingStarted.Eagerly, transform(value))

    sealed interface Action {
        data object RequestVpnStart : Action
        data object OpenExitSelection : Action
    }

    companion object {
        /**
         * CONNECTING counts as active, so the button cancels the connection instead of starting a
         * second one.
         */
        fun isActive(state: ConnectionState): Boolean =
            state == ConnectionState.CONNECTING || state == ConnectionState.CONNECTED

        /**
         * Example: DISCONNECTING and either error show the connect text, because only CONNECTING
         * and CONNECTED have their own text.
         */
        fun buttonText(state: ConnectionState): Int = when (state) {
            ConnectionState.CONNECTING -> R.string.action_cancel
            ConnectionState.CONNECTED -> R.string.action_disconnect
            else -> R.string.action_connect
        }

        /**
         * Any state without its own branch falls to the disconnected title.
         */
        fun title(state: ConnectionState): Int = when (state) {
            ConnectionState.CONNECTING -> R.string.state_connecting
            ConnectionState.CONNECTED -> R.string.state_connected
            ConnectionState.DISCONNECTING -> R.string.state_disconnecting
            ConnectionState.CONNECTION_ERROR -> R.string.state_connection_error
            ConnectionState.PRIVATE_DNS_ERROR -> R.string.state_private_dns_error
            else -> R.string.state_disconnected
        }
    }
}
