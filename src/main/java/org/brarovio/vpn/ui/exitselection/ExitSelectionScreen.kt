/*
 * Renders the exit-location picker as a scaffold with a top app bar over a scrolling list of the
 * countries in the given state, marking the one equal to the current exit. The screen holds no
 * selection of its own: each row tap is sent back as a SelectExit event through onEvent, and the
 * navigation icon calls onNavigateUp. A preview builds a sample state so the screen can render
 * without a view model.
 */
package org.brarovio.vpn.ui.exitselection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import org.brarovio.vpn.R
import org.brarovio.vpn.ui.composable.ExitListItem
import org.brarovio.vpn.ui.composable.TopAppBar
import org.brarovio.vpn.ui.exitselection.model.ExitSelectionViewModel
import org.brarovio.vpn.ui.theme.spacingSizeNormal
import org.brarovio.vpn.ui.theme.spacingSizeVerySmall
import org.brarovio.vpn.utils.Country

@Composable
fun ExitSelectionScreen(
    state: ExitSelectionViewModel.State,
    onEvent: (ExitSelectionViewModel.Event) -> Unit,
    onNavigateUp: () -> Unit = {}
) {
    // The same scroll behavior is passed to the top bar and, through nestedScroll on the scaffold,
    // receives the list's scroll events; the pinned variant keeps the bar in place.
    val topBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // Needed because start and end padding resolve to left or right only once the layout direction
    // is known.
    val layoutDirection = LocalLayoutDirection.current

    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.exit_location),
                topBarScrollBehavior = topBarScrollBehavior,
                onNavigationClick = onNavigateUp
            )
        },
        modifier = Modifier
            .nestedScroll(topBarScrollBehavior.nestedScrollConnection)
    ) { scaffoldContentPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = scaffoldContentPadding.calculateStartPadding(layoutDirection),
                    end = scaffoldContentPadding.calculateEndPadding(layoutDirection),
                    top = scaffoldContentPadding.calculateTopPadding()
                ),
            contentPadding = PaddingValues(
                bottom = scaffoldContentPadding.calculateBottomPadding()
            ),
        ) {
            // Lazy list keys must be unique, so no country code may equal "header", and two
            // countries sharing a code would fail at runtime.
            item (key = "header") {
                Text(
                    text = stringResource(R.string.exit_location_description),
                    modifier = Modifier.padding(
                        horizontal = spacingSizeNormal,
                        vertical = spacingSizeVerySmall,
                    ),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            items(
                items = state.availableExits,
                key = { it.code }
            ) { country ->
                val selected = country == state.currentExit
                // The lambda is rebuilt only when onEvent or the country's ordinal changes, so
                // ExitListItem gets the same onClick instance across recompositions.
                val onClick = remember(onEvent, country.ordinal) {
                    {
                        onEvent(ExitSelectionViewModel.Event.SelectExit(country))
                    }
                }
                ExitListItem(
                    country = country,
                    isSelected = selected,
                    onClick = onClick
                )
                // A divider follows every row, including the last.
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = spacingSizeNormal)
                )
            }
        }
    }
}

@Preview
@Composable
private fun ExitSelectionScreenPreview() {
    // GERMANY is the current exit here, so its row renders as selected among the five listed.
    val state = ExitSelectionViewModel.State(
        currentExit = Country.GERMANY,
        availableExits = listOf(
            Country.RANDOM,
            Country.GERMANY,
            Country.JAPAN,
            Country.UNITED_STATES,
            Country.FRANCE
        ),
    )
    ExitSelectionScreen(
        state = state,
        onEvent = {}
    )
}
