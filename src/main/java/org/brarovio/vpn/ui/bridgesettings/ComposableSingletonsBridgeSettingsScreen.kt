/*
 * Keeps one composable lambda in a singleton object, so each use reads the same instance. It draws
 * the pencil icon, labelled with the edit-bridges string and tinted onSurfaceVariant.
 */
package org.brarovio.vpn.ui.bridgesettings

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import org.brarovio.vpn.R

/**
 * Usage:
 * ```kotlin
 * ComposableSingletonsBridgeSettingsScreen.editIconLambda
 * ```
 */
object ComposableSingletonsBridgeSettingsScreen {

    /**
     * The string and colour are read each time the lambda runs in a composition, so they follow
     * the current locale and theme.
     */
    val editIconLambda: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.pencil),
            contentDescription = stringResource(R.string.edit_bridges),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
