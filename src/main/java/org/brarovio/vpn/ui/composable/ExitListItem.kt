package org.brarovio.vpn.ui.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import org.brarovio.vpn.R
import org.brarovio.vpn.ui.theme.iconSizeBig
import org.brarovio.vpn.ui.theme.listItemSize
import org.brarovio.vpn.utils.Country

/**
 * List item composable that represent a Tor exit.
 *
 * @param modifier modifier for this composable.
 * @param country country of the exit shown by this item.
 * @param isSelected whether this exit is currently selected.
 * @param onClick invoked when the item is clicked.
 */
@Composable
fun ExitListItem(
    modifier: Modifier = Modifier,
    country: Country,
    isSelected: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The whole row takes the tap. selectable reports it as a radio option with its selected
    // state, and the trailing RadioButton has no onClick, so it only mirrors isSelected.
    ListItem(
        onClick = onClick,
        modifier =
            modifier
                .height(listItemSize)
                .selectable(
                    selected = isSelected,
                    role = Role.RadioButton,
                    onClick = onClick,
                ),
        leadingContent = {
            Image(
                painter = painterResource(country.flag),
                contentDescription = null,
                modifier =
                    Modifier
                        .requiredSize(iconSizeBig),
            )
        },
        supportingContent = {
            if (country == Country.RANDOM) { // show safest labels for Automatic option
                Text(
                    text = stringResource(R.string.exit_location_safest),
                    style = MaterialTheme.typography.labelMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        },
        trailingContent = {
            RadioButton(
                selected = isSelected,
                onClick = null,
            )
        },
    ) {
        val text =
            when (country) {
                Country.RANDOM -> { // show "Automatic" instead of a country label
                    stringResource(R.string.exit_location_automatic)
                }

                else -> {
                    // Every country other than RANDOM must have a non-null locale(), or this
                    // throws. The name comes from java.util.Locale, so it shows in the device's
                    // display language.
                    country.locale()!!.displayCountry
                }
            }
        // The row height is fixed at listItemSize, so the title and supporting label are each held
        // to one ellipsized line.
        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/** Preview shown on the android studio composable viewer */
@ComponentPreviews
@Composable
private fun ExitListItemRandomPreview() {
    // The two previews cover both title branches: the automatic label and a locale country name.
    ExitListItem(country = Country.RANDOM, isSelected = true)
}

/** Preview shown on the android studio composable viewer */
@ComponentPreviews
@Composable
private fun ExitListItemOtherPreview() {
    ExitListItem(country = Country.ANTARCTICA)
}
