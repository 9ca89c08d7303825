/*
 * Renders a screen where the user types or pastes bridge lines, sees the lines already taken in
 * shown as removable chips, and saves them. BridgeLinesScreen only reads an immutable State and
 * sends every user action as an Event through onEvent, so all changes come back from the caller as
 * a new State. The one-shot flags for the duplicate snackbar and for a successful save are acted
 * on by effects, which then send an event that clears the flag. BridgeLinesInput draws the chips,
 * text field, label and helper text inside the BasicTextField decoration. It also keeps focus
 * across recreation and keeps the helper text visible above the keyboard, while getHelperText
 * turns the HelperText variant into a counted plural string.
 */
package org.brarovio.vpn.ui.bridgesettings.addbridges

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imeAnimationTarget
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.drop
import org.brarovio.vpn.R
import org.brarovio.vpn.ui.bridgesettings.addbridges.model.BridgeLinesViewModel
import org.brarovio.vpn.ui.composable.TopAppBar
import org.brarovio.vpn.utils.getBridgeTypeLabelRes
import org.brarovio.vpn.utils.isValidBridgeLine

/**
 * Main composable for the Bridge Lines screen.
 *
 * @param state Current UI state
 * @param onEvent Callback for user interactions
 * @param onNavigateUp Callback for navigation back
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BridgeLinesScreen(
    state: BridgeLinesViewModel.State,
    onEvent: (BridgeLinesViewModel.Event) -> Unit = {},
    onNavigateUp: () -> Unit = {},
) {
    // Remembered so the same host outlives recompositions; both the SnackbarHost and the duplicate
    // effect below must use this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the LaunchedEffect coroutine that shows the snackbar.
    val duplicateMessage = stringResource(R.string.duplicate_addresses)

    // When the keyboard is visible and the device is in landscape,
    // the top bar is collapsed completely to gain space for the text input.
    val imeAnimationTarget = WindowInsets.imeAnimationTarget
    val density = LocalDensity.current
    // imeAnimationTarget gives where the keyboard inset is heading, so this is already true when
    // the keyboard starts opening rather than after its animation ends; a closed keyboard gives a
    // bottom of 0.
    val isImeVisible = imeAnimationTarget.getBottom(density) > 0
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val collapseTopBar = isImeVisible && isLandscape
    // canScroll reads collapseTopBar, so nested scrolling can move the bar only while the keyboard
    // is open in landscape; in every other case it stays put.
    val topBarBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(
        canScroll = { collapseTopBar },
    )
    // Sets the offset directly instead of waiting for a scroll: heightOffsetLimit hides the bar
    // fully, and 0f shows it fully again once the keyboard closes or the device turns to portrait.
    LaunchedEffect(collapseTopBar) {
        topBarBehavior.state.heightOffset =
            if (collapseTopBar) topBarBehavior.state.heightOffsetLimit else 0f
    }

    // Keyed on the flag, so the effect runs again only when it changes. showSnackbar suspends
    // until the snackbar is gone, and the dismiss event then clears the flag so a later duplicate
    // can set it to true again and retrigger.
    LaunchedEffect(state.showDuplicateSnackbar) {
        if (state.showDuplicateSnackbar) {
            snackbarHostState.showSnackbar(duplicateMessage)
            onEvent(BridgeLinesViewModel.Event.DismissDuplicateSnackbar)
        }
    }

    // The flag is reset before leaving, so a later composition that still receives this state does
    // not at once navigate up a second time.
    LaunchedEffect(state.isSaveSuccess) {
        if (state.isSaveSuccess) {
            onEvent(BridgeLinesViewModel.Event.ResetSaveSuccess)
            onNavigateUp()
        }
    }

    // The nestedScroll connection lets the column's vertical scroll drive the top bar's collapse,
    // within the limits set by canScroll.
    Scaffold(
        modifier = Modifier.nestedScroll(topBarBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = stringResource(R.string.add_bridge),
                navigationIcon = painterResource(R.drawable.ic_x),
                topBarScrollBehavior = topBarBehavior,
                onNavigationClick = onNavigateUp,
            ) {
                // Remembered per onEvent so the click lambda keeps the same identity across
                // recompositions and the button is not recomposed just for a new lambda.
                val onSaveClick = remember(onEvent) { { onEvent(BridgeLinesViewModel.Event.Save) } }
                TextButton(
                    onClick = onSaveClick,
                    enabled = state.isSaveEnabled,
                ) {
                    Text(stringResource(R.string.save))
                }
            }
        },
        snackbarHost = {
            // `.imePadding()` keeps the snackbar just above the keyboard.
            SnackbarHost(
                snackbarHostState,
                modifier = Modifier.imePadding(),
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                // Consume the insets already applied by the Scaffold so that
                // imePadding() only adds the remaining keyboard space.
                .consumeWindowInsets(innerPadding)
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(top = 16.dp, start = 8.dp, end = 8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = stringResource(R.string.bridge_address_dialog_description),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )

            // TODO: Add onTypeSelected action to BridgeTypeRow
            BridgeTypeRow(
                modifier = Modifier.padding(horizontal = 8.dp),
                onTypeSelected = {},
            )

            // isLandscape is passed down so the input container can use a smaller minimum height
            // when vertical space is short.
            BridgeLinesInput(state, isLandscape, onEvent)
        }
    }
}

/**
 * The entire canvas occupied by the frame gets focus on click. The BasicTextField 
 * is used for easy access to the value and focus changes.
 */
@Composable
private fun BridgeLinesInput(
    state: BridgeLinesViewModel.State,
    isLandscape: Boolean,
    onEvent: (BridgeLinesViewModel.Event) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    // Focus is read from the interaction source handed to the BasicTextField, so it reflects only
    // that field's focus.
    val isFocused by interactionSource.collectIsFocusedAsState()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Separate from the outer column's scroll state: it scrolls only the chip list inside the
    // bordered container.
    val chipsScrollState = rememberScrollState()
    // Stores whether the field was focused so that focus can be restored
    // when the Composable is recreated (e.g. after an orientation change).
    val wasFocused = rememberSaveable { mutableStateOf(false) }
    // Tracks the current height of the input container so layout changes
    // can trigger a bring-into-view update.
    val containerHeight = remember { mutableIntStateOf(0) }

    // Restore focus to the input field when the Composable is recreated
    // (for example after an orientation change).
    LaunchedEffect(Unit) {
        // wasFocused comes from rememberSaveable, so after recreation it still holds the last
        // saved focus; focus is requested again only if the field had it. The snapshotFlow's first
        // emission is the focus at the moment collection starts, which can still be false while
        // the restored focus is pending. Dropping it keeps that value from erasing the saved true;
        // every later change is written back.
        if (wasFocused.value) {
            focusRequester.requestFocus()
        }
        snapshotFlow { isFocused }
            .drop(1)
            .collect { focused -> wasFocused.value = focused }
    }

    // The 64 dp landscape and 150 dp portrait minimums are paired with the 200 dp maximum in
    // heightIn below.
    val fieldMinHeight = if (isLandscape) 64.dp else 150.dp

    // When a new bridge line chip is added, scroll the chips container to
    // make sure the new chip is visible to the user.
    LaunchedEffect(state.bridgeLines.lastOrNull()) {
        // Keyed on the last line, so it runs when a different line ends the list, such as after
        // one is appended. Removing a line that is not last leaves the key the same and does not
        // scroll. maxValue is the bottom of the chip list.
        chipsScrollState.animateScrollTo(chipsScrollState.maxValue)
    }

    // While focused, bring the helper text into view whenever the container
    // height or the keyboard inset changes.
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
    // Any change in focus, container height or keyboard inset restarts the effect. While the
    // keyboard animates, imeBottom changes on each frame, so the helper text is pulled back above
    // the keyboard as it rises.
    LaunchedEffect(isFocused, containerHeight.intValue, imeBottom) {
        if (isFocused) bringIntoViewRequester.bringIntoView()
    }

    // The error colour wins over the focus colour, so an invalid state stays red even while the
    // field is being edited.
    val containerBorderColor = when {
        state.hasError -> MaterialTheme.colorScheme.error
        isFocused -> MaterialTheme.colorScheme.primary
        else -> MaterialTheme.colorScheme.outline
    }

    // The text field holds only state.currentInputText, the text not yet taken in; the chips come
    // separately from state.bridgeLines, and every keystroke goes to the caller as
    // UpdateInputText.
    BasicTextField(
        value = state.currentInputText,
        onValueChange = remember(onEvent) { { onEvent(BridgeLinesViewModel.Event.UpdateInputText(it)) } },
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .padding(horizontal = 8.dp),
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            color = MaterialTheme.colorScheme.onSurface,
        ),
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        interactionSource = interactionSource,
    ) { innerTextField ->
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier.onSizeChanged { containerHeight.intValue = it.height },
        ) {
            // The Box stacks the label Surface on the bordered column. The column's 8 dp top
            // padding moves the border down, and the label drawn afterwards sits across it with a
            // surface background that hides the border line under the text, in the style of an
            // outlined field label.
            Box {
                Column(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .heightIn(min = fieldMinHeight, max = 200.dp)
                        .border(
                            border = BorderStroke(1.dp, containerBorderColor),
                            shape = RoundedCornerShape(8.dp),
                        )
                        .padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    if (state.bridgeLines.isNotEmpty()) {
                        // Inside a column capped at 200 dp, weight with fill = false lets the
                        // chips take only their own height until the cap is reached. After that
                        // the chip list scrolls on its own and the text field below keeps its
                        // space.
                        Column(
                            modifier = Modifier
                                .weight(1f, fill = false) // Take only needed space, up to max height
                                .verticalScroll(chipsScrollState),
                            verticalArrangement = Arrangement.Top,
                        ) {
                            // Each callback is remembered per line, and the edit and remove events
                            // carry the line's text, not its position in the list.
                            state.bridgeLines.forEach { bridgeLine ->
                                BridgeLineChip(
                                    bridgeLine = bridgeLine,
                                    onClick = remember(onEvent, bridgeLine) { { onEvent(BridgeLinesViewModel.Event.EditBridgeLine(bridgeLine)) } },
                                    onCloseClick = remember(onEvent, bridgeLine) { { onEvent(BridgeLinesViewModel.Event.RemoveBridgeLine(bridgeLine)) } },
                                )
                            }
                        }
                    }
                    // Text input field for new bridge lines
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // The editable text is placed below the chips, inside the same border.
                        innerTextField()
                    }
                }

                // Drawn after the bordered column, so it sits on top of the border at the
                // container's top-left.
                Surface(
                    modifier = Modifier.padding(start = 16.dp),
                    shape = RoundedCornerShape(4.dp),
                    color = MaterialTheme.colorScheme.surface,
                ) {
                    Text(
                        text = stringResource(R.string.bridge_addresses),
                        style = MaterialTheme.typography.labelSmall,
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = if (state.hasError) {
                            MaterialTheme.colorScheme.error
                        } else {
                            MaterialTheme.colorScheme.primary
                        },
                    )
                }
            }

            // The helper text lies outside the bordered container. This is why the bring-into-view
            // requester is attached to it and not to the field.
            Text(
                text = getHelperText(state.helperText),
                style = MaterialTheme.typography.bodySmall,
                // Text is outside of the container, hence, bring it into the view specifically
                modifier = Modifier
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .padding(bottom = 16.dp),
                color = if (state.hasError) {
                    MaterialTheme.colorScheme.error
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
            )
        }
    }
}

@Composable
private fun getHelperText(helperText: BridgeLinesViewModel.HelperText): String {
    // Each HelperText variant maps to one string; only the single-type case adds a bridge type
    // label to the count.
    return when (helperText) {
        BridgeLinesViewModel.HelperText.Empty -> {
            stringResource(R.string.action_paste_bridges)
        }
        is BridgeLinesViewModel.HelperText.SingleType -> {
            // The type's label resource may be null, and then the label is empty. The count and
            // label are joined with a space and trimmed, so validCount 2 with no label gives "2",
            // not "2 ".
            val typeLabel = helperText.bridgeType.getBridgeTypeLabelRes()?.let {
                stringResource(it)
            }.orEmpty()
            pluralStringResource(
                id = R.plurals.n_bridges,
                count = helperText.validCount,
                "${helperText.validCount} $typeLabel".trim(),
            )
        }
        is BridgeLinesViewModel.HelperText.MultipleTypes -> {
            // Only the count is passed as the format argument, because several types cannot be
            // named with one label.
            pluralStringResource(
                id = R.plurals.n_bridges,
                count = helperText.validCount,
                helperText.validCount,
            )
        }
        is BridgeLinesViewModel.HelperText.InvalidBridges -> {
            // Two format arguments, the invalid count and firstInvalidIndex, while the plural form
            // is chosen by invalidCount alone.
            pluralStringResource(
                id = R.plurals.n_invalid_bridges,
                count = helperText.invalidCount,
                helperText.invalidCount,
                helperText.firstInvalidIndex,
            )
        }
    }
}

/**
 * Row of type label chips for quick bridge selection.
 *
 * By default the chips are:
 * - Snowflake
 * - obfs4
 * - webtunnel
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BridgeTypeRow(
    onTypeSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    typeLabels: List<Int> = listOf(
        R.string.snowflake_label,
        R.string.obfs4_label,
        R.string.webtunnel_label,
    ),
) {
    // FlowRow wraps chips onto a new line when they do not fit the width, keeping 8 dp between
    // chips in both directions.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Computed once per composition and shared by all chips instead of being built inside the
        // loop.
        val chipColors = FilterChipDefaults.filterChipColors(
            labelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // Chips are never shown as selected, and a click passes the label's string resource id,
        // not a bridge type name.
        typeLabels.forEach { labelRes ->
            FilterChip(
                selected = false,
                // TODO: Implement fetching or adding a bridge
                onClick = { onTypeSelected(labelRes) },
                label = { Text(stringResource(labelRes)) },
                colors = chipColors,
            )
        }
    }
}

@Composable
private fun BridgeLineChip(
    bridgeLine: String,
    onClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Validity is worked out from the line's text on each composition and chooses both the icon
    // and its tint.
    val isValidBridge = bridgeLine.isValidBridgeLine()

    // The whole row is clickable and sends onClick; the IconButton inside handles its own clicks,
    // so tapping the icon only calls onCloseClick.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A long line is cut to one line with an ellipsis, and the weight leaves the remaining
            // width for the close button.
            Text(
                text = bridgeLine,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.size(24.dp),
            ) {
                // Invalid lines get a warning icon in the error colour, but the button still
                // removes the line, and its content description stays the same in both cases.
                Icon(
                    painter = painterResource(
                        if (isValidBridge) R.drawable.ic_x_circle
                        else R.drawable.warning_circle_fill,
                    ),
                    contentDescription = stringResource(R.string.remove_bridge),
                    tint = if (isValidBridge) {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    } else {
                        MaterialTheme.colorScheme.error
                    },
                )
            }
        }
    }
}

@Preview
@Composable
private fun BridgeLinesInitialScreenPreview() {
    // Shows the default State: no chips, empty input and the default helper text.
    BridgeLinesScreen(
        state = BridgeLinesViewModel.State(),
    )
}

@Preview
@Composable
private fun BridgeLinesScreenPreview() {
    // Two lines with a SingleType helper text counting 2 of type obfs4, showing the chip list
    // without errors.
    BridgeLinesScreen(
        state = BridgeLinesViewModel.State(
            bridgeLines = listOf(
                "obfs4 192.0.2.1:443 1234567890abcdef1234567890abcdef12345678 cert=abc iat-mode=0",
                "obfs4 192.0.2.1:443 1234567890abcdef1234567890abcdef12345673 cert=abc iat-mode=0",
            ),
            helperText = BridgeLinesViewModel.HelperText.SingleType(
                validCount = 2,
                bridgeType = "obfs4",
            ),
        ),
    )
}

@Preview
@Composable
private fun BridgeLinesScreenErrorPreview() {
    // One valid line and one invalid line with hasError set, so the border, label, helper text and
    // one chip icon use the error colour.
    BridgeLinesScreen(
        state = BridgeLinesViewModel.State(
            bridgeLines = listOf(
                "obfs4 192.0.2.1:443 1234567890abcdef1234567890abcdef12345678 cert=abc iat-mode=0",
                "invalid_bridge_line",
            ),
            helperText = BridgeLinesViewModel.HelperText.InvalidBridges(
                invalidCount = 1,
                firstInvalidIndex = 2,
            ),
            hasError = true,
        ),
    )
}
