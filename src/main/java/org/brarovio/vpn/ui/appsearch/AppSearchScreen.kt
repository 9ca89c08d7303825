/*
 * Renders a full-screen app search made of a contained search bar that opens expanded, a query
 * field with back, voice and clear buttons, and a body that switches between recent queries, a
 * no-results notice and a paged list of apps. AppSearchScreen only sets the content color and
 * hands everything to ScreenContent. ScreenContent turns each user action into an
 * AppSearchViewModel.Event sent through onEvent, or into a navigation callback. Query text is held
 * in the caller's TextFieldState and results in LazyPagingItems, and this code reads both but
 * never writes them. Voice input leaves through an activity-result launcher started by
 * onRequestVoiceSearch and comes back as the same SubmitSearch event that typed queries produce.
 */
package org.brarovio.vpn.ui.appsearch

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.snap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Button
import androidx.compose.material3.ExpandedFullScreenContainedSearchBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SearchBarValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberContainedSearchBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.random.Random
import org.brarovio.vpn.R
import org.brarovio.vpn.database.app.App
import org.brarovio.vpn.database.app.Category
import org.brarovio.vpn.extensions.emptyPagingItems
import org.brarovio.vpn.ui.appsearch.model.AppSearchViewModel
import org.brarovio.vpn.ui.composable.AppListItem
import org.brarovio.vpn.ui.composable.CategoryHeader
import org.brarovio.vpn.ui.preview.AppPreviewProvider

/**
 * Shared preview state with voice search switched on, so every preview with a blank query shows
 * the microphone button.
 */
private val previewState = AppSearchViewModel.State(
    isVoiceSearchAvailable = true,
)

/**
 * Entry point for real data, where every parameter is required; ScreenContent's defaults exist
 * only so the previews can omit them.
 */
@Composable
fun AppSearchScreen(
    state: AppSearchViewModel.State,
    queryState: TextFieldState,
    searchResults: LazyPagingItems<App>,
    onEvent: (AppSearchViewModel.Event) -> Unit,
    onNavigateUp: () -> Unit,
    onNavigateToAppDetail: (String) -> Unit,
) =
    CompositionLocalProvider(LocalContentColor provides Color.White) {
        // Content that reads LocalContentColor without setting its own color resolves to white
        // inside this subtree.
        ScreenContent(
            state = state,
            queryState = queryState,
            searchResults = searchResults,
            onEvent = onEvent,
            onNavigateUp = onNavigateUp,
            onNavigateToAppDetail = onNavigateToAppDetail,
        )
    }

/**
 * Defaults for results and callbacks let previews pass just a state and a query; with them the
 * result list is empty and every action does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenContent(
    state: AppSearchViewModel.State,
    queryState: TextFieldState,
    searchResults: LazyPagingItems<App> = emptyPagingItems(),
    onEvent: (AppSearchViewModel.Event) -> Unit = {},
    onNavigateUp: () -> Unit = {},
    onNavigateToAppDetail: (String) -> Unit = {},
) {
    // The bar starts expanded so the screen opens straight into searching. snap() makes a collapse
    // jump instead of animating, and the LaunchedEffect below turns any collapse into leaving the
    // screen.
    val searchBarState = rememberContainedSearchBarState(
        initialValue = SearchBarValue.Expanded,
        animationSpecForCollapse = snap(),
    )
    // Holds the View that hosts the search content. It stays null until the SideEffect in the bar
    // body first runs, so each clearFocus call made through it is skipped silently before then.
    val view = remember { mutableStateOf<View?>(null) }
    // Speech result handler: a result code other than RESULT_OK, missing data or an empty result
    // list does nothing; otherwise only the first transcript in the list is used.
    val onVoiceSearchResult =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data
                    ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    ?.firstOrNull()
                    ?.also {
                        // A blank transcript is dropped so it is never submitted as a search;
                        // focus is cleared before SubmitSearch, the same order used by the
                        // keyboard search action and recent-query taps.
                        if (it.isNotBlank()) {
                            view.value?.clearFocus()
                            onEvent(AppSearchViewModel.Event.SubmitSearch(it))
                        }
                    }
            }
        }
    // Colors derived from the search bar state; the input field uses them unchanged, while the
    // container color is overridden further down.
    val topAppBarColors = SearchBarDefaults.appBarWithSearchColors(
        searchBarColors = SearchBarDefaults.containedColors(searchBarState),
    )
    // Passed as a composable lambda so the search bar places the field itself; onSearch carries
    // the field's current text into SubmitSearch.
    val inputField = @Composable {
        SearchBarDefaults.InputField(
            textFieldState = queryState,
            searchBarState = searchBarState,
            onSearch = {
                view.value?.clearFocus()
                onEvent(AppSearchViewModel.Event.SubmitSearch(it))
            },
            placeholder = {
                Text("Search")
            },
            leadingIcon = {
                IconButton(
                    onClick = onNavigateUp,
                ) {
                    // Back calls onNavigateUp directly, without sending any event through onEvent.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
                }
            },
            trailingIcon = {
                if (queryState.text.isBlank()) {
                    // With a blank query the microphone appears only when voice search is flagged
                    // available, otherwise there is no trailing icon; any non-blank query shows
                    // the clear button instead.
                    if (state.isVoiceSearchAvailable) {
                        IconButton(
                            onClick = {
                                onRequestVoiceSearch(onVoiceSearchResult)
                            },
                        ) {
                            Icon(Icons.Filled.Mic, "Voice search")
                        }
                    }
                } else {
                    // This only emits ClearQuery; emptying queryState is left to whatever handles
                    // the event, because this code never writes to it.
                    IconButton(
                        onClick = {
                            onEvent(AppSearchViewModel.Event.ClearQuery)
                        },
                    ) {
                        Icon(Icons.Filled.Clear, "Clear")
                    }
                }
            },
            colors = topAppBarColors.searchBarColors.inputFieldColors,
        )
    }
    // Same contained colors except the container, which takes the theme background.
    val searchBarColors = topAppBarColors.searchBarColors.copy(
        containerColor = MaterialTheme.colorScheme.background,
    )
    // Keyed on targetValue, so the effect reruns when a collapse is requested rather than when it
    // finishes. On first composition the target is Expanded and nothing happens; once anything
    // collapses the bar, the target becomes Collapsed and onNavigateUp runs.
    LaunchedEffect(searchBarState.targetValue) {
        if (searchBarState.targetValue == SearchBarValue.Collapsed) {
            onNavigateUp()
        }
    }
    ExpandedFullScreenContainedSearchBar(
        state = searchBarState,
        inputField = inputField,
        colors = searchBarColors,
    ) {
        // Read inside the bar body and stored after each successful composition, so the clearFocus
        // calls act on the view that hosts this content.
        val localView = LocalView.current
        SideEffect {
            view.value = localView
        }
        // A blank query shows only history, even if searchResults still holds items from an
        // earlier query; with no recent queries the body is left empty.
        if (queryState.text.isBlank()) {
            if (state.recentQueries.isNotEmpty()) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    CategoryHeader(title = stringResource(R.string.category_header_recent))
                    // Past queries are listed in the order state.recentQueries gives them, and
                    // tapping one resubmits it as a new search after clearing focus.
                    state.recentQueries.forEach { query ->
                        ListItem(
                            onClick = {
                                view.value?.clearFocus()
                                onEvent(AppSearchViewModel.Event.SubmitSearch(query))
                            },
                            leadingContent = {
                                Icon(Icons.Filled.History, contentDescription = null)
                            },
                        ) {
                            Text(
                                text = query,
                                style = MaterialTheme.typography.bodyLarge,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                    // The clear-history button only emits ClearSearchQueries; the whole section
                    // disappears once recentQueries comes back empty.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Button(
                            onClick = {
                                onEvent(AppSearchViewModel.Event.ClearSearchQueries)
                            },
                            content = {
                                Text(
                                    text = stringResource(R.string.clear_search_history),
                                    softWrap = false,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            },
                        )
                    }
                }
            }
        } else {
            // With zero items the notice appears only when refresh is NotLoading, so while refresh
            // is Loading or Error the body stays blank. For example, a query that matches nothing
            // ends its refresh as NotLoading with itemCount 0 and gets the notice.
            if (searchResults.itemCount == 0) {
                if (searchResults.loadState.refresh is LoadState.NotLoading) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(
                            dimensionResource(R.dimen.compact_padding),
                            Alignment.CenterVertically,
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Decorative image, so it has no content description.
                        Image(
                            painter = painterResource(R.drawable.ic_binoculars),
                            contentDescription = null,
                        )
                        Text(
                            text = stringResource(R.string.search_error_title),
                            style = MaterialTheme.typography.titleMedium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Text(
                            text = stringResource(R.string.search_error_message),
                            style = MaterialTheme.typography.bodySmall,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            } else {
                // The header is a separate item ahead of the app rows; the index passed to each
                // app row is still the index in searchResults.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    item {
                        CategoryHeader(title = stringResource(R.string.category_header_apps))
                    }

                    // Keys come from packageName, so package names must be unique within the
                    // results, because LazyColumn rejects duplicate keys. Reading
                    // searchResults[index] lets paging load pages near that index, and a null
                    // placeholder renders nothing. A tap sends OpenApp with the app's name first,
                    // then navigates with its package name.
                    items(
                        count = searchResults.itemCount,
                        key = searchResults.itemKey { it.packageName },
                    ) { index ->
                        searchResults[index]?.also { app ->
                            AppListItem(
                                app = app,
                                onClick = {
                                    onEvent(AppSearchViewModel.Event.OpenApp(app.name))
                                    onNavigateToAppDetail(app.packageName)
                                },
                                onRoutingChange = {
                                    onEvent(
                                        AppSearchViewModel.Event.UpdateRouting(
                                            app.packageName,
                                            it,
                                        ),
                                    )
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds a speech recognition intent and launches it through the given launcher; the transcript
 * comes back to the callback registered in ScreenContent.
 */
internal fun onRequestVoiceSearch(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .apply {
            // The free-form model asks for general dictation rather than a fixed command or
            // web-search phrasing.
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM,
            )
        }
    launcher.launch(intent)
}

/**
 * Blank query and no recent queries, so only the input field with its back arrow and microphone
 * shows above an empty body.
 */
@Preview
@Composable
private fun AppSearchScreenDefaultPreview() {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        ScreenContent(
            state = previewState,
            queryState = remember { TextFieldState() },
        )
    }
}

@Preview
@Composable
private fun AppSearchScreenResultsPreview(
    @PreviewParameter(AppPreviewProvider::class) app: App,
) {
    // Five copies of the provided app, each with a random number as its package name, so the list
    // keys differ, and a random category.
    val apps = List(5) {
        app.copy(
            packageName = Random.nextInt().toString(),
            category = Category.entries.random(),
        )
    }
    // PagingData.from yields a fixed list whose load states are NotLoading, so the preview goes
    // straight to the results list.
    val searchResults = MutableStateFlow(PagingData.from(apps)).collectAsLazyPagingItems()
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        ScreenContent(
            state = previewState,
            queryState = remember { TextFieldState("Tor VPN") },
            searchResults = searchResults,
        )
    }
}

/**
 * Pairs a non-blank query with the default empty results, which reaches the no-results notice when
 * their refresh state is NotLoading.
 */
@Preview
@Composable
private fun AppSearchScreenNoResultsPreview() {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        ScreenContent(
            state = previewState,
            queryState = remember { TextFieldState("Tor VPN") },
        )
    }
}

/**
 * A blank query plus two recent queries renders the history list and the clear-history button.
 */
@Preview
@Composable
private fun AppSearchScreenSavedQueriesPreview() {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        ScreenContent(
            state = previewState.copy(recentQueries = listOf("Tor VPN", "Tor Browser")),
            queryState = remember { TextFieldState() },
        )
    }
}
