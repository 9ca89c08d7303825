/*
 * Defines the shared Compose sizes, in dp, for spacing, icons, list rows, the progress indicator
 * and borders.
 */
package org.brarovio.vpn.ui.theme

import androidx.compose.ui.unit.dp

val spacingSizeVerySmall = 4.dp
val spacingSizeNormal = 16.dp
val spacingSizeBig = 24.dp
val iconSizeBig = 40.dp
val listItemSize = 72.dp
val heightProgressIndicator = 4.dp
val bridgeBotIconSize = 160.dp
val appIconContainerSize = 96.dp
val appIconSizeMDPI = 48.dp
val widthLauncherBorder = 3.dp
