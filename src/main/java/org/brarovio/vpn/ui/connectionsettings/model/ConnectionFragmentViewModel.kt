/*
 * Turns the stored bridge type into what the connection settings screen binds: a label, the switch
 * state, and the values that show or hide the bridge entry. Every field derives from
 * currentBridgeType, which observe builds from the BRIDGE_TYPE key and a reader of
 * preferenceHelper.bridgeType. onUseBridgeChanged only writes the preference and sets no field
 * itself.
 */
package org.brarovio.vpn.ui.connectionsettings.model

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.brarovio.vpn.R
import org.brarovio.vpn.extensions.observe
import org.brarovio.vpn.utils.PreferenceHelper
import org.brarovio.vpn.utils.PreferenceHelper.Companion.BridgeType

/**
 * The connection settings: whether bridges are used, which type, and the bridge entry that shows
 * only while they are.
 */
class ConnectionFragmentViewModel(application: Application) : AndroidViewModel(application) {
    private val preferenceHelper = PreferenceHelper(application)

    private val currentBridgeType: StateFlow<BridgeType> =
        preferenceHelper.observe(PreferenceHelper.BRIDGE_TYPE, viewModelScope) { preferenceHelper.bridgeType }

    /**
     * stateIn needs a starting value, so the label is first computed from the current type, and
     * Eagerly keeps it updated for as long as the view model's scope lives.
     */
    val bridgeType: StateFlow<String> = currentBridgeType
        .map { application.getString(label(it)) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, application.getString(label(currentBridgeType.value)))

    /**
     * Every type except None counts as using bridges, so Obfs4, Snowflake and Manual all turn the
     * switch on.
     */
    val useBridge: LiveData<Boolean> = currentBridgeType.map { it != BridgeType.None }.asLiveData()
    val bridgeSettingContainerVisibility: LiveData<Int> = useBridge.map { if (it) View.VISIBLE else View.GONE }
    val bridgeSettingsContainerAlpha: LiveData<Float> = useBridge.map { if (it) 1f else 0f }
    /**
     * Visibility, alpha and height all follow useBridge. A height of 0 collapses the entry, and
     * the LiveData<Int> fits the layout_height adapter in ViewBindingUtils.
     */
    val bridgeSettingsContainerHeight: LiveData<Int> =
        useBridge.map { if (it) ViewGroup.LayoutParams.WRAP_CONTENT else 0 }

    /** Off sets no bridges; on brings back the bridges added by the user, or the built-in obfs4. */
    fun onUseBridgeChanged(checked: Boolean) {
        // Returns early when the switch already matches the stored state, so turning it on again
        // does not replace a chosen Snowflake with Manual or Obfs4.
        if (checked == (preferenceHelper.bridgeType != BridgeType.None)) return
        preferenceHelper.bridgeType = when {
            !checked -> BridgeType.None
            // Example: turning bridges on with two saved bridge lines selects Manual, and with
            // none it selects Obfs4.
            preferenceHelper.bridgeLines.isNotEmpty() -> BridgeType.Manual
            else -> BridgeType.Obfs4
        }
    }

    /**
     * The when has no else and covers every BridgeType, so adding a type stops compilation until
     * the new type gets a label.
     */
    private fun label(type: BridgeType): Int = when (type) {
        BridgeType.None -> R.string.bridge_option_no_bridge
        BridgeType.Obfs4 -> R.string.obfs4_built_in
        BridgeType.Snowflake -> R.string.snowflake
        BridgeType.Manual -> R.string.added_by_you
    }
}
