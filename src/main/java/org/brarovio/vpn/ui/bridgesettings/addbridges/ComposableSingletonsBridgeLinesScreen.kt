package org.brarovio.vpn.ui.bridgesettings.addbridges

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.brarovio.vpn.R

/**
 * Keeps one composable lambda in a singleton object, and it shows the save string as text in the
 * theme's labelLarge style.
 */
object ComposableSingletonsBridgeLinesScreen {
    /**
     * The RowScope receiver lets it fill row-based content slots; the label is resolved at
     * composition.
     */
    val actionSaveLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.action_save),
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
