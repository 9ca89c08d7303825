/*
 * Draws a list section heading as one ellipsised line in the theme's primary colour and small
 * title style, padded 16 dp on each side and 4 dp above and below.
 */
package org.brarovio.vpn.ui.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import org.brarovio.vpn.ui.theme.spacingSizeNormal
import org.brarovio.vpn.ui.theme.spacingSizeVerySmall

/** A list section's heading. */
@Composable
fun CategoryHeader(title: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes before the padding, so a background or click area set by the
    // caller also covers the padded space.
    Text(
        text = title,
        modifier = modifier.padding(horizontal = spacingSizeNormal, vertical = spacingSizeVerySmall),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleSmall,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
