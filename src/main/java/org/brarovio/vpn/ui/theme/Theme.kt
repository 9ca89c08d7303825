/*
 * Applies Material 3's dark colour scheme to all content, changing only the primary colour.
 */
package org.brarovio.vpn.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val LightPurple = Color(0xFFD9B8F0)

/** The screens are dark: app search draws its content in white on the theme's background. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Only primary is replaced, so every other colour role keeps darkColorScheme's defaults,
    // whatever the system theme.
    MaterialTheme(colorScheme = darkColorScheme(primary = LightPurple), content = content)
}
