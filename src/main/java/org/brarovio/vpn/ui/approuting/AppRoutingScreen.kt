/*
 * Renders the routing list from three inputs: view-model state for the switches, counts and
 * expansion; a paged list of protected apps; and a paged list that mixes unprotected apps with
 * category headings. Every user action becomes an AppRoutingViewModel event or a navigation
 * callback, and nothing here changes state directly. Both lists share one row composable, so
 * routing changes behave the same wherever an app appears.
 */
package org.brarovio.vpn.ui.approuting

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import org.brarovio.vpn.R
import org.brarovio.vpn.database.app.App
import org.brarovio.vpn.database.app.Category
import org.brarovio.vpn.paging.PagingItem
import org.brarovio.vpn.ui.approuting.model.AppRoutingViewModel
import org.brarovio.vpn.ui.composable.AppListItem
import org.brarovio.vpn.ui.composable.CategoryHeader
import org.brarovio.vpn.ui.composable.TopAppBar

/**
 * The apps and their routing: protect all, the protected apps, then the others under their
 * category headings, which collapse.
 */
@Composable
fun AppRoutingScreen(
    state: AppRoutingViewModel.State,
    nonTorItems: LazyPagingItems<PagingItem>,
    torItems: LazyPagingItems<App>,
    onEvent: (AppRoutingViewModel.Event) -> Unit = {},
    onNavigateUp: () -> Unit = {},
    onNavigateToAppDetail: (String) -> Unit = {},
    onNavigateToSearch: () -> Unit = {},
) {
    // Each row sends the app's package and uid with the switch's new value. Tapping the row opens
    // the app's detail page by package name.
    val appItem = @Composable { app: App ->
        AppListItem(
            app = app,
            onClick = { onNavigateToAppDetail(app.packageName) },
            onRoutingChange = { onEvent(AppRoutingViewModel.Event.UpdateRouting(app.packageName, app.uid, it)) },
        )
    }
    Scaffold(
        topBar = {
            TopAppBar(title = stringResource(R.string.apps), onNavigationClick = onNavigateUp) {
                // The refresh action appears only while connected, and it sends RefreshCircuits
                // rather than reloading the lists.
                if (state.isConnected) {
                    IconButton(onClick = { onEvent(AppRoutingViewModel.Event.RefreshCircuits) }) {
                        Icon(Icons.Filled.Refresh, stringResource(R.string.refresh_apps))
                    }
                }
                IconButton(onClick = onNavigateToSearch) { Icon(Icons.Filled.Search, stringResource(R.string.search_hint)) }
            }
        },
    ) { paddingValues ->
        LazyColumn(modifier = Modifier.padding(paddingValues)) {
            // Fixed keys such as this one must not collide with item keys, because the lazy list
            // requires every key to be unique.
            item(key = "protect_all") {
                ListItem(
                    headlineContent = { Text(stringResource(R.string.protect_all_apps)) },
                    trailingContent = {
                        Switch(
                            checked = state.isProtectingAllApps,
                            onCheckedChange = { onEvent(AppRoutingViewModel.Event.ProtectAllApps(it)) },
                        )
                    },
                )
            }
            // The protected heading and its rows are skipped entirely when that list is empty, so
            // no empty heading is shown.
            if (torItems.itemCount > 0) {
                item(key = "tor_header") { CategoryHeader(title = stringResource(R.string.category_header_protected)) }
                // The tor_ prefix marks these keys as belonging to the protected list. A row whose
                // page has not loaded yet is null and draws nothing.
                items(count = torItems.itemCount, key = torItems.itemKey { "tor_" + it.packageName }) { index ->
                    torItems[index]?.let { appItem(it) }
                }
            }
            // Items here are either apps or categories. Anything else, including a null
            // placeholder, renders nothing.
            items(
                count = nonTorItems.itemCount,
                key = nonTorItems.itemKey { it.getItemKey() },
                contentType = nonTorItems.itemContentType { it.getContentType() },
            ) { index ->
                when (val item = nonTorItems[index]) {
                    is App -> appItem(item)
                    is Category -> {
                        // A category missing from the map counts as expanded.
                        val expanded = state.categoryExpansionState[item] ?: true
                        // The supporting line shows the category's count from state, or stays
                        // blank when no count is known.
                        ListItem(
                            headlineContent = { CategoryHeader(title = stringResource(item.title)) },
                            supportingContent = { Text(state.categories[item]?.toString().orEmpty()) },
                            trailingContent = {
                                if (item.canExpand) {
                                    // Sends the opposite of the current value. For example, an
                                    // expanded category sends false, and once state says collapsed
                                    // the icon becomes ExpandMore.
                                    IconButton(onClick = { onEvent(AppRoutingViewModel.Event.UpdateExpansionState(item, !expanded)) }) {
                                        Icon(
                                            if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                                            stringResource(if (expanded) R.string.collapse else R.string.expand),
                                        )
                                    }
                                }
                            },
                        )
                    }
                    else -> Unit
                }
            }
        }
    }
}
