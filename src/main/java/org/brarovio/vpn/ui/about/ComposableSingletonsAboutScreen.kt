/*
 * Holds a reusable composable lambda for the About screen's support action button, showing its
 * localized label on a single line and cutting it off with an ellipsis when it does not fit.
 */
package org.brarovio.vpn.ui.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.brarovio.vpn.R

internal object ComposableSingletonsAboutScreen {
    val supportActionButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.about_support_action),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
