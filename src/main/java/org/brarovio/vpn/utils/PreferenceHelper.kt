package org.brarovio.vpn.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import org.brarovio.vpn.R

/**
 * Typed access to the app's shared preferences.
 */
class PreferenceHelper(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val defaultBridgeDistributionUrl = context.getString(R.string.bridge_distribution_url)

    var bridgeLines: List<String>
        get() = preferences.getString(BRIDGE_LINES, null)?.split("\n")?.filter { it.isNotBlank() }.orEmpty()
        set(value) = preferences.edit { putString(BRIDGE_LINES, value.joinToString("\n")) }

    var bridgeType: BridgeType
        get() = BridgeType.entries.find { it.name == preferences.getString(BRIDGE_TYPE, null) } ?: BridgeType.None
        set(value) = preferences.edit { putString(BRIDGE_TYPE, value.name) }

    var recentSearches: List<String>
        get() = preferences.getString(RECENT_SEARCHES, null)?.split("\n")?.filter { it.isNotEmpty() }.orEmpty()
        set(value) = preferences.edit { putString(RECENT_SEARCHES, value.joinToString("\n")) }

    var launcherClass: String?
        get() = preferences.getString(LAUNCHER_CLASS, null)
        set(value) = preferences.edit { putString(LAUNCHER_CLASS, value) }

    /** The exit country's code; an empty code stands for the automatic choice. */
    var exitNodeCountry: String
        get() = preferences.getString(EXIT_NODE_COUNTRY, null).orEmpty()
        set(value) = preferences.edit { putString(EXIT_NODE_COUNTRY, value) }

    var protectAllApps: Boolean
        get() = preferences.getBoolean(PROTECT_ALL_APPS, false)
        set(value) = preferences.edit { putBoolean(PROTECT_ALL_APPS, value) }

    /** Package names of the apps whose traffic is routed through the VPN. */
    var protectedApps: Set<String>
        get() = preferences.getStringSet(PROTECTED_APPS, null).orEmpty()
        set(value) = preferences.edit { putStringSet(PROTECTED_APPS, value) }

    /** Where the bridge bot asks for bridges. */
    var bridgeDistributionUrl: String
        get() = preferences.getString(BRIDGE_DISTRIBUTION_URL, null) ?: defaultBridgeDistributionUrl
        set(value) = preferences.edit { putString(BRIDGE_DISTRIBUTION_URL, value) }

    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        preferences.registerOnSharedPreferenceChangeListener(listener)

    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        preferences.unregisterOnSharedPreferenceChangeListener(listener)

    companion object {
        const val PREFERENCES_NAME = "org.brarovio.vpn_preferences"
        const val BRIDGE_LINES = "bridge_lines"
        const val BRIDGE_TYPE = "bridge_type"
        const val RECENT_SEARCHES = "recent_searches"
        const val LAUNCHER_CLASS = "launcher_class"
        const val EXIT_NODE_COUNTRY = "exit_node_country"
        const val PROTECT_ALL_APPS = "protect_all_apps"
        const val PROTECTED_APPS = "protected_apps"
        const val BRIDGE_DISTRIBUTION_URL = "bridge_distribution_url"

        enum class BridgeType {
            None,
            Obfs4,
            Snowflake,
            Manual,
        }
    }
}
