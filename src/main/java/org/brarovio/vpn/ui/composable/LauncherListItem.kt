/*
 * Draws one selectable tile for choosing a launcher icon: a fixed-size outlined card holding the
 * icon, with a one-line label below. The icon is built from two of the launcher's drawables
 * stacked in a centered Box, the background clipped to a circle and the foreground drawn over it.
 * Selection changes only colors: the border and label switch to the tertiary color. When
 * unselected, the border matches the card fill, so no outline shows.
 */
package org.brarovio.vpn.ui.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import org.brarovio.vpn.R
import org.brarovio.vpn.ui.iconsetting.model.Launcher
import org.brarovio.vpn.ui.iconsetting.model.LauncherDefault
import org.brarovio.vpn.ui.theme.appIconContainerSize
import org.brarovio.vpn.ui.theme.appIconSizeMDPI
import org.brarovio.vpn.ui.theme.widthLauncherBorder

/**
 * A single item used for the launcher icon selection screen.
 */
@Composable
fun LauncherListItem(
    modifier: Modifier = Modifier,
    launcher: Launcher,
    isSelected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The column is exactly as wide as the card, so the label can never be wider than the icon.
    // Taps anywhere in the column, label included, call onClick.
    Column(
        modifier = modifier
            .width(appIconContainerSize)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(space = dimensionResource(id = R.dimen.compact_padding)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // requiredSize keeps the card at appIconContainerSize even if the parent offers more or
        // less space.
        OutlinedCard(
            modifier = Modifier.requiredSize(appIconContainerSize),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
            border = BorderStroke(
                widthLauncherBorder,
                color = if (isSelected) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.surfaceContainerHigh
            )
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Drawn first so it sits beneath the foreground layer, and clipped to a circle at
                // the fixed appIconSizeMDPI size.
                Image(
                    modifier = Modifier
                        .requiredSize(appIconSizeMDPI)
                        .clip(CircleShape),
                    painter = painterResource(launcher.drawableBackground),
                    contentDescription = null
                )
                // Has no size modifier, so it keeps the painter's own size and the Box centers it.
                // Both images pass a null contentDescription; only the label text carries the
                // name.
                Image(
                    painter = painterResource(launcher.drawableForeground),
                    contentDescription = null
                )
            }
        }
        // Fills the column width so centering works, and a long label is cut to one line with an
        // ellipsis.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = launcher.label),
            color = if (isSelected) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Preview of a selected launcher.
 */
@LightDarkThemePreview
@Composable
private fun LauncherListItemSelectedPreview() {
    // Shows the tertiary border and label color.
    LauncherListItem(launcher = LauncherDefault, isSelected = true)
}

/**
 * Preview of a deselected launcher.
 */
@LightDarkThemePreview
@Composable
private fun LauncherListItemUnselectedPreview() {
    // Uses the default isSelected of false.
    LauncherListItem(launcher = LauncherDefault)
}
