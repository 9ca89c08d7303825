/*
 * Holds one instance each of the preference helper, app manager, URI navigator and launch helpers,
 * built from the application context, and hands them to view models through factory functions.
 * Each factory call builds a fresh view model, but all view models from one container share the
 * same PreferenceHelper, AppManager and startVpn. The setLauncherIcon lambda changes which
 * launcher alias the package manager enables and then records the choice in preferences.
 */
package org.brarovio.vpn

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.RecognizerIntent
import androidx.lifecycle.SavedStateHandle
import org.brarovio.vpn.ui.appdetail.model.AppDetailViewModel
import org.brarovio.vpn.ui.approuting.data.AppManager
import org.brarovio.vpn.ui.approuting.model.AppRoutingViewModel
import org.brarovio.vpn.ui.appsearch.model.AppSearchViewModel
import org.brarovio.vpn.ui.bridgebot.model.BridgeBotViewModel
import org.brarovio.vpn.ui.bridgesettings.addbridges.model.BridgeLinesViewModel
import org.brarovio.vpn.ui.bridgesettings.model.BridgeSettingsViewModel
import org.brarovio.vpn.ui.exitselection.model.ExitSelectionViewModel
import org.brarovio.vpn.ui.iconsetting.model.IconSettingViewModel
import org.brarovio.vpn.ui.iconsetting.model.Launcher
import org.brarovio.vpn.utils.AppLauncher
import org.brarovio.vpn.utils.GetBridgeBotAppDrawable
import org.brarovio.vpn.utils.NavigateURI
import org.brarovio.vpn.utils.PreferenceHelper
import org.brarovio.vpn.vpn.AppVpnService
import org.brarovio.vpn.vpn.GetBridgeLines

/**
 * Builds the view models of the Compose screens and the objects they share.
 */
class AppContainer(context: Context) {
    /**
     * In the initializers below, plain context names the constructor parameter, which may be an
     * activity, so they use this.context to reach the application context instead.
     */
    private val context = context.applicationContext
    val preferenceHelper = PreferenceHelper(this.context)
    val appManager = AppManager(this.context, preferenceHelper)
    val navigateURI = NavigateURI(this.context)
    /**
     * The lambda reads bridgeDistributionUrl each time it is invoked, so a URL changed after
     * construction is still seen.
     */
    private val getBridgeLines = GetBridgeLines { preferenceHelper.bridgeDistributionUrl }
    private val getBridgeBotAppDrawable = GetBridgeBotAppDrawable(this.context)
    private val appLauncher = AppLauncher(this.context)

    /** Starts the VPN, or restarts it so that changed settings take effect. */
    val startVpn: () -> Unit = { AppVpnService.start(this.context) }

    /** Enables the launcher's activity-alias and disables the others, then saves the choice. */
    val setLauncherIcon: (Launcher) -> Unit = { launcher ->
        Launcher.entries.forEach {
            // Every launcher is visited, so exactly one alias ends up enabled; DONT_KILL_APP asks
            // the system not to stop the app's process for the change. The preference is written
            // only after all calls return, so a call that throws leaves it unchanged.
            this.context.packageManager.setComponentEnabledSetting(
                ComponentName(this.context, launcherAlias(it)),
                if (it == launcher) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP,
            )
        }
        preferenceHelper.launcherClass = launcher.id
    }

    /**
     * This is a getter, so the query runs again on each read; appSearchViewModel reads it once and
     * passes the resulting Boolean.
     */
    private val isVoiceSearchAvailable: Boolean
        get() = context.packageManager
            .queryIntentActivities(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0)
            .isNotEmpty()

    fun bridgeSettingsViewModel() =
        BridgeSettingsViewModel(preferenceHelper, getBridgeBotAppDrawable, startVpn, navigateURI)

    fun bridgeLinesViewModel() = BridgeLinesViewModel(preferenceHelper, startVpn)

    fun bridgeBotViewModel() = BridgeBotViewModel(preferenceHelper, getBridgeLines)

    fun exitSelectionViewModel() = ExitSelectionViewModel(preferenceHelper, startVpn)

    fun iconSettingViewModel() = IconSettingViewModel(preferenceHelper, setLauncherIcon)

    /**
     * The caller supplies the SavedStateHandle; this container keeps no saved state of its own.
     */
    fun appSearchViewModel(settingsState: SavedStateHandle) =
        AppSearchViewModel(appManager, preferenceHelper, startVpn, isVoiceSearchAvailable, settingsState)

    fun appRoutingViewModel() = AppRoutingViewModel(appManager, startVpn)

    fun appDetailViewModel(packageName: String) = AppDetailViewModel(appManager, packageName, startVpn, appLauncher)

    companion object {
        /** The manifest's activity-alias that shows a launcher. */
        fun launcherAlias(launcher: Launcher): String = "org.brarovio.vpn.Launcher" + launcher.id
    }
}
