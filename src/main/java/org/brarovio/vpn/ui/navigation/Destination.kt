/*
 * Defines the app's screens as serializable navigation keys, where singleton objects stand for
 * argument-free screens and one data class carries a package name.
 */
package org.brarovio.vpn.ui.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Exhaustive set of navigation destinations for the app.
 * Extends [NavKey] so destinations can be used as navigation keys.
 */
@Serializable
sealed interface Destination : NavKey {
    /**
     * Data class equality compares packageName, so two entries for the same package are equal
     * keys.
     */
    @Serializable
    data class AppDetail(val packageName: String) : Destination

    /**
     * Each data object is a single instance, so every reference to a screen is the same key.
     */
    @Serializable
    data object BridgeLines : Destination
    @Serializable
    data object BridgeBot : Destination
    @Serializable
    data object BridgeSettings : Destination

    @Serializable
    data object AppSearch : Destination
    @Serializable
    data object About : Destination
    @Serializable
    data object AppRouting : Destination
    @Serializable
    data object ExitSelection : Destination
    @Serializable
    data object IconSetting : Destination
}
