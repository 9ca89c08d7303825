/*
 * Hosts the app's settings-style screens in a single Navigation 3 display driven by one back stack
 * that starts at the given destination. An entry provider maps each destination key to a screen,
 * building that screen's ViewModel through the shared AppContainer and collecting its state.
 * Screens push new keys onto the same stack to move forward. Back and up actions funnel into
 * onNavigateUp, which pops the stack or, at the root, hands control back to the host through
 * onCloseRequest.
 */
package org.brarovio.vpn.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.ui.NavDisplay
import androidx.paging.compose.collectAsLazyPagingItems
import org.brarovio.vpn.AppContainer
import org.brarovio.vpn.R
import org.brarovio.vpn.ui.about.AboutScreen
import org.brarovio.vpn.ui.appdetail.AppDetailScreen
import org.brarovio.vpn.ui.appdetail.model.AppDetailViewModel
import org.brarovio.vpn.ui.approuting.AppRoutingScreen
import org.brarovio.vpn.ui.approuting.model.AppRoutingViewModel
import org.brarovio.vpn.ui.appsearch.AppSearchScreen
import org.brarovio.vpn.ui.appsearch.model.AppSearchViewModel
import org.brarovio.vpn.ui.bridgebot.BridgeBotScreen
import org.brarovio.vpn.ui.bridgebot.model.BridgeBotViewModel
import org.brarovio.vpn.ui.bridgesettings.BridgeSettingsScreen
import org.brarovio.vpn.ui.bridgesettings.addbridges.BridgeLinesScreen
import org.brarovio.vpn.ui.bridgesettings.addbridges.model.BridgeLinesViewModel
import org.brarovio.vpn.ui.bridgesettings.model.BridgeSettingsViewModel
import org.brarovio.vpn.ui.exitselection.ExitSelectionScreen
import org.brarovio.vpn.ui.exitselection.model.ExitSelectionViewModel
import org.brarovio.vpn.ui.iconsetting.IconSettingScreen
import org.brarovio.vpn.ui.iconsetting.model.IconSettingViewModel

@Composable
fun NavDisplay(startDestination: Destination, onCloseRequest: () -> Unit, appContainer: AppContainer) {
    // The stack is remembered with saving, so it survives recomposition and configuration changes
    // and begins with startDestination as its only key.
    val stack = rememberNavBackStack(startDestination)

    // Keys with no matching entry below are rendered by the fallback instead of failing the
    // lookup.
    val entryProvider: (NavKey) -> NavEntry<NavKey> = entryProvider(fallback = NavDisplayUnknownScreen) {
        entry<Destination.BridgeSettings> {
            // The factory calls into appContainer only when no instance exists yet in the current
            // entry's ViewModel store, so later recompositions reuse the same ViewModel.
            val viewModel: BridgeSettingsViewModel = viewModel(factory = viewModelFactory {
                initializer { appContainer.bridgeSettingsViewModel() }
            })
            // State is collected only while the lifecycle is at least STARTED, so a hidden entry
            // stops observing until it is shown again.
            val state by viewModel.state.collectAsStateWithLifecycle()
            BridgeSettingsScreen(
                state = state,
                onEvent = BridgeSettingsEventHandler(viewModel),
                onNavigateUp = BridgeSettingsNavigateUp(stack, onCloseRequest),
                onNavigateToBridgeBot = { stack.add(Destination.BridgeBot) },
                onNavigateToBridgeLines = { stack.add(Destination.BridgeLines) }
            )
        }

        entry<Destination.BridgeLines> {
            val viewModel: BridgeLinesViewModel = viewModel(factory = viewModelFactory {
                initializer { appContainer.bridgeLinesViewModel() }
            })

            val state by viewModel.state.collectAsStateWithLifecycle()

            BridgeLinesScreen(
                state = state,
                onEvent = BridgeLinesEventHandler(viewModel),
                onNavigateUp = BridgeLinesNavigateUp(stack, onCloseRequest)
            )
        }

        entry<Destination.BridgeBot> {
            val viewModel: BridgeBotViewModel = viewModel(factory = viewModelFactory {
                initializer { appContainer.bridgeBotViewModel() }
            })
            val state by viewModel.state.collectAsStateWithLifecycle()

            BridgeBotScreen(
                state = state,
                onEvent = BridgeBotEventHandler(viewModel),
                onNavigateUp = BridgeBotNavigateUp(stack, onCloseRequest)
            )
        }

        entry<Destination.ExitSelection> {
            val viewModel: ExitSelectionViewModel = viewModel(factory = viewModelFactory {
                initializer { appContainer.exitSelectionViewModel() }
            })
            val state by viewModel.state.collectAsStateWithLifecycle()

            ExitSelectionScreen(
                state = state,
                onEvent = ExitSelectionEventHandler(viewModel),
                onNavigateUp = ExitSelectionNavigateUp(stack, onCloseRequest)
            )
        }

        entry<Destination.IconSetting> {
            val viewModel: IconSettingViewModel = viewModel(factory = viewModelFactory {
                initializer { appContainer.iconSettingViewModel() }
            })
            val state by viewModel.state.collectAsStateWithLifecycle()

            IconSettingScreen(
                state = state,
                onEvent = IconSettingEventHandler(viewModel),
                onNavigateUp = IconSettingNavigateUp(stack, onCloseRequest)
            )
        }

        entry<Destination.About> {
            AboutScreen(
                onNavigateUp = AboutNavigateUp(stack, onCloseRequest),
                onSupportClick = { appContainer.navigateURI(SUPPORT_URL, R.string.error_no_browser) },
            )
        }

        entry<Destination.AppSearch> {
            // This lambda form of viewModel runs with CreationExtras in scope, which
            // createSavedStateHandle needs to hand the ViewModel a saved-state handle.
            val viewModel = viewModel {
                appContainer.appSearchViewModel(settingsState = createSavedStateHandle())
            }
            val state by viewModel.state.collectAsStateWithLifecycle()
            // Search results are paged, so they are collected as lazy paging items rather than as
            // plain state.
            val results = viewModel.searchResults.collectAsLazyPagingItems()

            AppSearchScreen(
                state = state,
                queryState = viewModel.queryState,
                searchResults = results,
                onEvent = AppSearchEventHandler(viewModel),
                onNavigateUp = AppSearchNavigateUp(stack, onCloseRequest),
                onNavigateToAppDetail = { pkg -> stack.add(Destination.AppDetail(pkg)) })
        }

        entry<Destination.AppRouting> {
            val viewModel = viewModel {
                appContainer.appRoutingViewModel()
            }
            val state by viewModel.state.collectAsStateWithLifecycle()
            // Both lists are separate paging flows, each collected into its own lazy items for the
            // screen.
            val nonTorApps = viewModel.nonTorApps.collectAsLazyPagingItems()
            val torApps = viewModel.torApps.collectAsLazyPagingItems()

            AppRoutingScreen(
                state = state,
                nonTorItems = nonTorApps,
                torItems = torApps,
                onEvent = AppRoutingEventHandler(viewModel),
                onNavigateUp = AppRoutingNavigateUp(stack, onCloseRequest),
                onNavigateToAppDetail = { pkg -> stack.add(Destination.AppDetail(pkg)) },
                onNavigateToSearch = { stack.add(Destination.AppSearch) },
            )
        }

        entry<Destination.AppDetail> { destination ->
            val viewModel: AppDetailViewModel = viewModel(key = destination.packageName) {
                appContainer.appDetailViewModel(destination.packageName)
            }
            val state by viewModel.state.collectAsStateWithLifecycle()

            AppDetailScreen(
                state = state,
                onEvent = AppDetailEventHandler(viewModel),
                onNavigateUp = AppDetailNavigateUp(stack, onCloseRequest)
            )
        }
    }

    NavDisplay(
        backStack = stack,
        onBack = {
            onNavigateUp(stack, onCloseRequest)
        },
        entryDecorators = listOf(
            rememberSaveableStateHolderNavEntryDecorator(),
            rememberViewModelStoreNavEntryDecorator()
        ),
        entryProvider = entryProvider
    )
}

// Pops the top destination; when only one remains, asks the host to close instead.
internal fun onNavigateUp(stack: NavBackStack<NavKey>, onCloseRequest: () -> Unit) {
    // With two keys on the stack, the top one is removed and one remains. With only one key, the
    // stack is left unchanged and onCloseRequest is called.
    if (stack.size > 1) stack.removeLastOrNull() else onCloseRequest.invoke()
}

/**
 * The About screen's support action opens this URL through appContainer.navigateURI, passing
 * error_no_browser as the message resource.
 */
private const val SUPPORT_URL = "https://support.brarovio.org/"
