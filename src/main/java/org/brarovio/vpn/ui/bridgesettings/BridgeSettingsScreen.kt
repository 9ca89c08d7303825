/*
 * Renders the bridge settings screen from a state object supplied by the view model, and turns
 * every user action into either an Event passed to onEvent or a navigation callback. The screen
 * never changes the selection itself: it sends an event and waits for a new state. The column
 * stacks the fixed transport options, an optional manual option with an edit action, an add entry,
 * and then one card per bot; BridgeOptionItem and EntryCardItem supply the two row layouts. A
 * one-shot snackbar is driven by a state flag that the screen clears by sending a reset event once
 * the snackbar finishes.
 */
package org.brarovio.vpn.ui.bridgesettings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import org.brarovio.vpn.R
import org.brarovio.vpn.ui.bridgesettings.model.BridgeBotType
import org.brarovio.vpn.ui.bridgesettings.model.BridgeSettingsViewModel
import org.brarovio.vpn.ui.composable.TopAppBar
import org.brarovio.vpn.utils.PreferenceHelper
import org.brarovio.vpn.utils.bridgeType
import org.brarovio.vpn.utils.getBridgeTypeLabelRes

/**
 * Screen to manage bridge settings.
 *
 * @param state The current state of the screen.
 * @param onEvent A callback to handle events.
 * @param onNavigateUp A callback to navigate back to the previous screen.
 * @param onNavigateToBridgeBot A callback to navigate to the bridge bot screen.
 * @param onNavigateToBridgeLines A callback to navigate to the bridge lines screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BridgeSettingsScreen(
    state: BridgeSettingsViewModel.State,
    onEvent: (BridgeSettingsViewModel.Event) -> Unit = {  },
    onNavigateUp : () -> Unit = {  },
    onNavigateToBridgeBot : () -> Unit = { },
    onNavigateToBridgeLines: () -> Unit = { },
){
    // Remembered so the same host survives recomposition; the LaunchedEffect below and the
    // Scaffold's SnackbarHost both use this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved during composition because the LaunchedEffect coroutine body is not composable and
    // cannot call stringResource.
    val bridgesAddedMessage = stringResource(R.string.bridges_added)
    val actionConnectText = stringResource(R.string.action_connect)

    // Keyed on the flag, so the effect restarts only when the flag changes. showSnackbar suspends
    // until the snackbar is dismissed or its action is tapped.
    LaunchedEffect(state.showBridgesAddedSnackbar) {
        if (state.showBridgesAddedSnackbar) {
            val result = snackbarHostState.showSnackbar(
                message = bridgesAddedMessage,
                actionLabel = actionConnectText,
            )
            // Only a tap on the Connect action starts the VPN; a timeout or a dismissal just ends
            // the snackbar.
            if (result == SnackbarResult.ActionPerformed) {
                onEvent(BridgeSettingsViewModel.Event.StartVpn)
            }
            // Sent on both outcomes so the view model sets the flag back to false. If it stayed
            // true, the key would never change and a later addition of bridges could not restart
            // this effect.
            onEvent(BridgeSettingsViewModel.Event.ResetBridgesAddedSnackbar)
        }
    }
    // Passed to TopAppBar so the bar can collapse as the content scrolls.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // paddingValues keeps the column clear of the top bar; it is applied before verticalScroll so
    // the inset does not scroll away with the content.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.bridges),
                topBarScrollBehavior = scrollBehavior,
                onNavigationClick = onNavigateUp
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ){ paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Explains what a bridge is before the options are listed.
            Text(
                text = stringResource(R.string.use_a_bridge_info),
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.bodyMedium
            )

            Text(
                text = stringResource(R.string.bridge_options),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                color = MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall
            )

            // Each fixed option is selected when state.bridgeType equals its own BridgeType, so at
            // most one radio shows as checked. A tap only sends SelectBridgeType, and the check
            // moves when the new state arrives.
            BridgeOptionItem(
                title = stringResource(R.string.bridge_option_no_bridge),
                subtitle = stringResource(R.string.bridge_option_no_bridge_description),
                selected = state.bridgeType == PreferenceHelper.Companion.BridgeType.None,
                onClick = { onEvent(BridgeSettingsViewModel.Event.SelectBridgeType(PreferenceHelper.Companion.BridgeType.None)) }
            )

            BridgeOptionItem(
                title = stringResource(R.string.obfs4_built_in),
                subtitle = stringResource(R.string.obfs4_description),
                selected = state.bridgeType == PreferenceHelper.Companion.BridgeType.Obfs4,
                onClick = { onEvent(BridgeSettingsViewModel.Event.SelectBridgeType(PreferenceHelper.Companion.BridgeType.Obfs4)) },
            )

            BridgeOptionItem(
                title = stringResource(R.string.snowflake),
                subtitle = stringResource(R.string.snowflake_description),
                selected = state.bridgeType == PreferenceHelper.Companion.BridgeType.Snowflake,
                onClick = {
                    onEvent(BridgeSettingsViewModel.Event.SelectBridgeType(PreferenceHelper.Companion.BridgeType.Snowflake))
                }
            )

            // The manual option appears only when the state's isManualOptionVisible returns true.
            if (state.isManualOptionVisible()) {
                // With no lines saved, the subtitle prompts the user to paste bridges; otherwise
                // it summarises the saved lines.
                val manualSubtitle = when {
                    state.bridgeLines.isEmpty() -> stringResource(R.string.action_paste_bridges)
                    else -> {
                        // Each line is parsed with bridgeType, lines that give null are dropped,
                        // and toSet removes duplicates. For example, two obfs4 lines give a set of
                        // size 1.
                        val types = state.bridgeLines.mapNotNull { bridgeType(it) }.toSet()
                        when {
                            // When the lines hold more than one transport type, only a count is
                            // shown. The line count is both the plural quantity and the format
                            // argument.
                            types.size > 1 -> pluralStringResource(
                                R.plurals.n_bridges,
                                state.bridgeLines.size,
                                state.bridgeLines.size
                            )

                            else -> {
                                // Covers one type or none. The label comes from the single type,
                                // or is empty when no line parsed. For two obfs4 lines the
                                // argument is "2" plus the obfs4 label. With no label, trim turns
                                // "2 " into "2".
                                val typeLabel = types.firstOrNull()
                                    ?.let { getBridgeTypeLabelRes(it) }
                                    ?.let { stringResource(it) }
                                    .orEmpty()
                                // The count still uses every line, including lines that bridgeType
                                // could not parse, so the number can exceed what the type set
                                // suggests.
                                pluralStringResource(
                                    R.plurals.n_bridges,
                                    state.bridgeLines.size,
                                    "${state.bridgeLines.size} $typeLabel".trim()
                                )
                            }
                        }
                    }
                }

                // The row and its edit icon do different things: tapping the row selects Manual,
                // and tapping the edit icon opens the bridge lines screen.
                BridgeOptionItem(
                    title = stringResource(R.string.added_by_you),
                    subtitle = manualSubtitle,
                    selected = state.bridgeType == PreferenceHelper.Companion.BridgeType.Manual,
                    showEditIcon = true,
                    onClick = {
                        onEvent(BridgeSettingsViewModel.Event.SelectBridgeType(PreferenceHelper.Companion.BridgeType.Manual))
                    },
                    onEditClick = onNavigateToBridgeLines
                )
            }

            // Shown only when the state's isAddBridgeEntryVisible returns true. Because a
            // leadingIcon is given, the plus icon takes the place of a radio button, and selected
            // keeps its default of false.
            if (state.isAddBridgeEntryVisible()) {
                BridgeOptionItem(
                    leadingIcon = painterResource(R.drawable.plus),
                    title = stringResource(R.string.add_new_bridge),
                    subtitle = stringResource(R.string.bridge_address_description),
                    onClick = onNavigateToBridgeLines
                )
            }

            // Section heading for the ways to obtain new bridges.
            Text(
                text = stringResource(R.string.get_new_bridges),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall,
            )

            Text(
                text = stringResource(R.string.get_new_bridges_description),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = MaterialTheme.typography.bodyMedium
            )

            // The fixed bridge bot entry opens an in-app screen through onNavigateToBridgeBot
            // instead of sending an event. It also has no external arrow, because isExternal keeps
            // its default.
            EntryCardItem(
                title = stringResource(R.string.bridge_bot),
                subtitle = stringResource(R.string.ask_bridge_bot),
                leadingIcon = painterResource(R.drawable.bridge_bot_icon),
                onClick = onNavigateToBridgeBot
            )

            // Adds one card per entry in state.appDrawables, in iteration order. Each entry is
            // destructured into a bot type and its drawable.
            state.appDrawables.forEach { (bot, drawable) ->
                val title = stringResource(bot.titleRes)
                // Telegram inserts the handle into a formatted string resource; every other bot
                // shows its handle unchanged.
                val subtitle = when (bot) {
                    BridgeBotType.Telegram -> {
                        stringResource(R.string.telegram_bot_subtitle, bot.handle)
                    }

                    else -> bot.handle
                }

                // The arrow marks these cards as external. A tap sends OpenBot with the bot, so
                // the view model decides how to open it.
                EntryCardItem(
                    title = title,
                    subtitle = subtitle,
                    leadingIcon = remember(drawable) {
                        // Rasterised to a 96 by 96 pixel bitmap once per drawable instance,
                        // because remember is keyed on the drawable. Without it, every
                        // recomposition would allocate a new bitmap. The card then draws it at
                        // 40dp.
                        BitmapPainter(
                            drawable.toBitmap(
                                96,
                                96
                            ).asImageBitmap()
                        )
                    },
                    isExternal = true,
                    onClick = { onEvent(BridgeSettingsViewModel.Event.OpenBot(bot)) }
                )
            }

            // A Spacer with 8dp padding on every side takes 16dp of height, which leaves space
            // below the last card.
            Spacer(modifier = Modifier.padding(8.dp))
        }
    }
}

/**
 * Composable that represents a single bridge option in the list.
 *
 * @param modifier The modifier to apply to this item.
 * @param title The title of the option.
 * @param subtitle The subtitle (description) of the option.
 * @param selected Whether this option is currently selected.
 * @param leadingIcon An optional icon to show on the left side.
 * @param showEditIcon Whether to show an "Edit" icon on the right side.
 * @param onClick The callback to invoke when the item is clicked.
 * @param onEditClick The callback to invoke when the edit icon is clicked.
 */
@Composable
private fun BridgeOptionItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    selected: Boolean = false,
    leadingIcon: Painter? = null,
    showEditIcon: Boolean = false,
    onClick: () -> Unit,
    onEditClick: () -> Unit = { }
) {
    // The whole row is the click target for onClick, so tapping the title, the subtitle or the
    // radio all behave the same.
    ListItem(
        modifier = modifier.clickable(onClick = onClick),
        headlineContent = {
            Text(
                text = title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge
            )
        },
        supportingContent = {
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        },
        leadingContent = {
            if (leadingIcon != null) {
                // A supplied icon replaces the radio button, so rows with an icon never show a
                // selection state.
                Icon(
                    painter = leadingIcon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            } else {
                // onClick is null so the radio only displays the selection; taps reach the row's
                // clickable, and the row is the single handler.
                RadioButton(
                    selected = selected,
                    onClick = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        },
        trailingContent = {
            if (showEditIcon) {
                // Only rows with showEditIcon get this trailing group. It is a thin vertical
                // divider followed by the edit button, which marks the edit action as separate
                // from the row.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // A 2dp by 32dp bar filled with onSurfaceVariant acts as the divider.
                    Box(
                        modifier = Modifier
                            .height(32.dp)
                            .width(2.dp)
                            .background(
                                MaterialTheme.colorScheme.onSurfaceVariant
                            )
                    )
                    // IconButton handles its own taps, so pressing edit runs onEditClick and does
                    // not also trigger the row's onClick.
                    IconButton(onClick = onEditClick) {
                        Icon(
                            painter = painterResource(R.drawable.baseline_edit_24),
                            contentDescription = null,
                            modifier = Modifier
                                .height(24.dp)
                                .width(24.dp)
                        )
                    }
                }
            }
        }
    )
}

/**
 * Composable that represents a card item for an external entry (like a bot).
 *
 * @param title The title of the entry (e.g., "Bridge Bot").
 * @param subtitle The subtitle/description of the entry (e.g., "Ask Bridge Bot").
 * @param leadingIcon The icon to display on the left.
 * @param isExternal Whether the link is external (shows an arrow).
 * @param onClick The callback to invoke when the item is clicked.
 */
@Composable
private fun EntryCardItem(
    title: String,
    subtitle: String,
    leadingIcon: Painter,
    isExternal: Boolean = false,
    onClick: () -> Unit
) {
    // The title goes in the small overline and the subtitle in the headline, so the bot's subtitle
    // or handle is the most prominent text. The leading icon uses Color.Unspecified so a bitmap
    // keeps its own colours instead of taking a tint.
    ListItem(
        modifier = Modifier.clickable(onClick = onClick),
        overlineContent = {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                 style = MaterialTheme.typography.labelMedium
            )
        },
        headlineContent = {
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
        },
        leadingContent = {
            Icon(
                painter = leadingIcon,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = Color.Unspecified
            )
        },
        trailingContent = {
            if (isExternal) {
                // Unlike the leading icon, the arrow is tinted with onSurfaceVariant to match the
                // overline text.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_up_right),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    )
}

/**
 * Preview with no bridge selected. The callbacks keep their no-op defaults, so taps do nothing
 * here.
 */
@PreviewLightDark
@Composable
private fun BridgeSettingsInitialScreenPreview() {
    BridgeSettingsScreen(
        state = BridgeSettingsViewModel.State(
            bridgeType = PreferenceHelper.Companion.BridgeType.None
        )
    )
}

/**
 * Preview with the built-in obfs4 option checked.
 */
@PreviewLightDark
@Composable
private fun BridgeSettingsObfs4ScreenPreview() {
    BridgeSettingsScreen(
        state = BridgeSettingsViewModel.State(
            bridgeType = PreferenceHelper.Companion.BridgeType.Obfs4
        ),
    )
}

/**
 * Preview of the Manual option with saved lines, which exercises the subtitle branch that
 * summarises lines.
 */
@PreviewLightDark
@Composable
private fun BridgeSettingsManualScreenPreview() {
    // Two lines that start with the same transport prefix, using the documentation range
    // 192.0.2.x. If bridgeType recognises both, the subtitle goes through the single-type branch
    // with a count of 2.
    BridgeSettingsScreen(
        state = BridgeSettingsViewModel.State(
            bridgeType = PreferenceHelper.Companion.BridgeType.Manual,
            bridgeLines = listOf(
                "obfs4 192.0.2.1:443 1234567890abcdef1234567890abcdef12345678 cert=abc iat-mode=0",
                "obfs4 192.0.2.2:443 1234567890abcdef1234567890abcdef12345679 cert=xyz iat-mode=0",
            )
        ),
    )
}
