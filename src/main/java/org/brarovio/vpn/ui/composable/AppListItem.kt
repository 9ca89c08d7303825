/*
 * Renders one installed app as a Material list row: its icon loaded from the package manager, its
 * name on a single line, and a switch bound to isRoutingEnabled. The icon is remembered per
 * package name, so appIcon runs only when the package changes and not on every recomposition. The
 * switch reports a change through onRoutingChange and does not change app itself, so it moves only
 * when the caller passes an updated App.
 */
package org.brarovio.vpn.ui.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.graphics.drawable.toBitmap
import org.brarovio.vpn.database.app.App
import org.brarovio.vpn.ui.theme.iconSizeBig

/** An app with its icon and its routing switch; a tap elsewhere calls onClick. */
@Composable
fun AppListItem(
    app: App,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onRoutingChange: (Boolean) -> Unit = {},
) {
    val context = LocalContext.current
    // The key is only the package name, so a recomposition with another App of the same package
    // reuses the bitmap already drawn.
    val icon = remember(app.packageName) { appIcon(context, app.packageName) }
    ListItem(
        onClick = onClick,
        modifier = modifier,
        leadingContent = { Image(painter = icon, contentDescription = null, modifier = Modifier.requiredSize(iconSizeBig)) },
        trailingContent = { Switch(checked = app.isRoutingEnabled, onCheckedChange = onRoutingChange) },
    ) {
        Text(text = app.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** The app's launcher icon, or the system's default icon when the package is unknown. */
fun appIcon(context: android.content.Context, packageName: String): BitmapPainter {
    val packageManager = context.packageManager
    // getApplicationIcon throws for a package that is not installed, and runCatching turns that
    // failure, or any other, into the default activity icon.
    val drawable = runCatching { packageManager.getApplicationIcon(packageName) }
        .getOrElse { packageManager.defaultActivityIcon }
    // The drawable is rasterised at 96 by 96 pixels whatever its own size, and requiredSize then
    // scales it to iconSizeBig.
    return BitmapPainter(drawable.toBitmap(96, 96).asImageBitmap())
}
