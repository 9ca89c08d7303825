/*
 * Renders the bridge-bot screen as a stateless composable driven by a BridgeBotViewModel.State,
 * and reports user actions back through onEvent and onNavigateUp. The state's botState picks every
 * varying part of the screen: the progress bar, the icon and message or the result card, and the
 * bottom button. Only the Scaffold's scroll behavior and the scroll position are held locally.
 * BridgeResultCard shows the fetched bridge lines with a save action. Four private composables at
 * the end render the screen in fixed states with no-op callbacks.
 */
package org.brarovio.vpn.ui.bridgebot

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.brarovio.vpn.R
import org.brarovio.vpn.ui.bridgebot.model.BotState
import org.brarovio.vpn.ui.bridgebot.model.BridgeBotViewModel
import org.brarovio.vpn.ui.composable.TopAppBar
import org.brarovio.vpn.ui.theme.bridgeBotIconSize
import org.brarovio.vpn.ui.theme.heightProgressIndicator
import org.brarovio.vpn.ui.theme.spacingSizeBig
import org.brarovio.vpn.ui.theme.spacingSizeNormal

/**
 * The screen holds no state of its own, so each recomposition redraws it from the given state.
 * Both callbacks default to doing nothing, which is how the preview functions below call it with
 * only a state.
 */
@Composable
fun BridgeBotScreen(
    state: BridgeBotViewModel.State,
    onEvent: (BridgeBotViewModel.Event) -> Unit = {},
    onNavigateUp: () -> Unit = {},
) {
    // The pinned behavior keeps the top bar in place. Its nestedScrollConnection is attached to
    // the Scaffold so that scrolling the content can still change the bar's appearance.
    val scrollBehavior =
        TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    // The content lambda receives the Scaffold's paddingValues. It applies them first, so nothing
    // is drawn under the top bar.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = stringResource(R.string.bridge_bot),
                topBarScrollBehavior = scrollBehavior,
                onNavigationClick = onNavigateUp,
            )
        },
        content = { paddingValues ->
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                // The column below scrolls vertically, so its children are measured without a
                // height limit. BoxWithConstraints supplies the finite height that is left after
                // the Scaffold's padding, and the message column uses it to size itself against
                // the screen.
                val availableHeight = maxHeight

                // SpaceBetween places the progress bar, the message column and the button box in
                // order from top to bottom. The minimum height given to the middle column is what
                // keeps the button box low on the screen.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The progress bar appears only while fetching. It takes its own slot at the
                    // top and pushes the message column down.
                    if (state.botState == BotState.FETCHING) {
                        LinearProgressIndicator(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(heightProgressIndicator),
                        )
                    }

                    // The minimum height is 80% of the available height, so 700dp available gives
                    // at least 560dp. Within it, the icon and text are centered vertically with
                    // spacingSizeNormal between them.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = availableHeight * .8f),
                        verticalArrangement =
                            Arrangement.spacedBy(spacingSizeNormal, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Idle, fetching and error share one layout of icon plus message. Success
                        // replaces it with the result card.
                        when (state.botState) {
                            BotState.IDLE, BotState.FETCHING, BotState.ERROR -> {
                                // Only ERROR swaps in the error drawable; IDLE and FETCHING show
                                // the same bot icon. requiredSize fixes the icon at
                                // bridgeBotIconSize regardless of the incoming constraints.
                                Image(
                                    painter =
                                        painterResource(
                                            id =
                                                if (state.botState == BotState.ERROR) {
                                                    R.drawable.bridge_bot_error_icon
                                                } else {
                                                    R.drawable.ic_bridge_bot
                                                },
                                        ),
                                    contentDescription = null,
                                    modifier =
                                        Modifier
                                            .requiredSize(bridgeBotIconSize)
                                            .padding(vertical = spacingSizeNormal),
                                )
                                // The inner when can only see IDLE, FETCHING or ERROR because of
                                // the enclosing branch. Its else branch exists only so the
                                // expression covers every enum value.
                                Text(
                                    text =
                                        when (state.botState) {
                                            BotState.IDLE -> stringResource(R.string.bot_msg_welcome)
                                            BotState.FETCHING -> stringResource(R.string.fetching_bridges)
                                            // errorMessage holds a string resource id and may be
                                            // null. When it is null, the generic
                                            // error_fetching_bridges text is shown.
                                            BotState.ERROR ->
                                                stringResource(
                                                    state.errorMessage ?: R.string.error_fetching_bridges,
                                                )

                                            else -> throw NoWhenBranchMatchedException()
                                        },
                                    style = MaterialTheme.typography.bodyMedium,
                                    textAlign = TextAlign.Center,
                                    color =
                                        if (state.botState == BotState.ERROR) {
                                            // The message turns to the theme's error color in the
                                            // error state and uses onSurface otherwise, matching
                                            // the icon switch above.
                                            MaterialTheme.colorScheme.error
                                        } else {
                                            MaterialTheme.colorScheme.onSurface
                                        },
                                    modifier =
                                        Modifier
                                            .testTag("botMessageText")
                                            .padding(horizontal = spacingSizeBig, vertical = spacingSizeNormal),
                                )
                            }

                            BotState.SUCCESS -> {
                                // Saving sends SaveBridges first and only then navigates up. The
                                // event is therefore dispatched while this screen is still
                                // composed.
                                BridgeResultCard(state.bridges) {
                                    onEvent(BridgeBotViewModel.Event.SaveBridges)
                                    onNavigateUp()
                                }
                            }
                        }
                    }

                    // Holds the single action button for the current state. Each button fills the
                    // width at a fixed 48dp height with a circular shape.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = spacingSizeBig, vertical = spacingSizeBig),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // This when covers all four states with no else branch, so a new BotState
                        // value would have to be added here.
                        when (state.botState) {
                            BotState.IDLE -> {
                                // Both IDLE and ERROR send RequestBridges; only the label differs,
                                // request versus try again.
                                Button(
                                    onClick = { onEvent(BridgeBotViewModel.Event.RequestBridges) },
                                    modifier = Modifier.fillMaxWidth().height(48.dp),
                                    shape = CircleShape,
                                ) {
                                    Text(text = stringResource(R.string.request_bridges))
                                }
                            }

                            BotState.FETCHING, BotState.SUCCESS -> {
                                // In FETCHING and SUCCESS, the button sends CancelRequest. During
                                // SUCCESS it sits below the result card's save button, giving the
                                // user a way to reject the results.
                                FilledTonalButton(
                                    onClick = { onEvent(BridgeBotViewModel.Event.CancelRequest) },
                                    modifier = Modifier.fillMaxWidth().height(48.dp),
                                    shape = CircleShape,
                                ) {
                                    Text(text = stringResource(R.string.cancel))
                                }
                            }

                            BotState.ERROR -> {
                                Button(
                                    onClick = { onEvent(BridgeBotViewModel.Event.RequestBridges) },
                                    modifier = Modifier.fillMaxWidth().height(48.dp),
                                    shape = CircleShape,
                                ) {
                                    Text(text = stringResource(R.string.try_again))
                                }
                            }
                        }
                    }
                }
            }
        },
    )
}

/**
 * Shows the fetched bridge lines in a rounded card with a save button. The modifier parameter is
 * applied to the Card itself, and onSaveBridges is taken as the trailing lambda at the call site.
 */
@Composable
private fun BridgeResultCard(bridges: List<String>, modifier: Modifier = Modifier, onSaveBridges: () -> Unit) {
    Card(
        modifier = modifier.fillMaxWidth().padding(horizontal = spacingSizeNormal),
        shape = RoundedCornerShape(24.dp),
        colors =
            CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacingSizeBig, vertical = spacingSizeBig),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The bridge icon is tinted with a fixed color rather than a theme color, so it does
            // not follow a light or dark scheme.
            Image(
                painter = painterResource(id = R.drawable.ic_bridge),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color(0xFF85BBF8)),
            )
            Text(
                text = stringResource(R.string.bot_msg_results),
                style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(bottom = spacingSizeNormal),
            )
            // The 200dp cap scrolls long lists inside the card. It also gives the LazyColumn a
            // bounded height, which it needs because the surrounding screen column scrolls
            // vertically and would otherwise pass an unbounded one.
            LazyColumn(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .heightIn(max = 200.dp)
                        .padding(bottom = spacingSizeNormal),
            ) {
                // Each bridge line serves as its own item key, and LazyColumn rejects duplicate
                // keys, so the list must not contain the same line twice. Lines are kept to one
                // row and cut off with an ellipsis instead of wrapping.
                items(bridges, key = { it }) { bridge ->
                    Text(
                        text = bridge,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(vertical = 6.dp),
                    )
                }
            }

            // The CenterEnd alignment puts the save button at the right edge of the card.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                Button(
                    onClick = onSaveBridges,
                    contentPadding = PaddingValues(horizontal = spacingSizeNormal, vertical = 16.dp),
                ) {
                    Text(text = stringResource(R.string.bridges_save))
                }
            }
        }
    }
}

@Composable
private fun BridgeBotScreenPreviewIdle() {
    // A default State() is rendered, which is assumed to start in the idle state with the welcome
    // message and request button.
    BridgeBotScreen(BridgeBotViewModel.State())
}

@Composable
private fun BridgeBotScreenPreviewFetching() {
    BridgeBotScreen(BridgeBotViewModel.State(botState = BotState.FETCHING))
}

@Composable
private fun BridgeBotScreenPreviewSuccess() {
    // The two sample lines only fill the result card's list. They are distinct, since each line is
    // used as a list key.
    BridgeBotScreen(
        BridgeBotViewModel.State(
            botState = BotState.SUCCESS,
            bridges =
                listOf(
                    "obfs4 192.168.1.105 E63C75D8CA27794B034D18163C80A4DC7C9621B6 cert=e3b0c442 iat-mode=0",
                    "obfs4 203.0.113.195 FBA329BA4F5FE648456C3A28BBAA3C7EBD118E08 cert=da39a3e iat-mode=0",
                ),
        ),
    )
}

@Composable
private fun BridgeBotScreenPreviewError() {
    // Sets errorMessage to the same resource the screen falls back to when it is null, so this
    // preview looks the same as an error with no message.
    BridgeBotScreen(
        BridgeBotViewModel.State(
            botState = BotState.ERROR,
            errorMessage = R.string.error_fetching_bridges,
        ),
    )
}
