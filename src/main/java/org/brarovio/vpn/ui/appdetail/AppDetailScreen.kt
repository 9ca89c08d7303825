/*
 * Renders the detail page from an AppDetailViewModel state and reports user actions as events,
 * without changing that state itself. Until state.app is set, only the top bar shows, with an
 * empty title. The one piece of local state is the refresh-confirmation flag, which opens the
 * dialog and is cleared on confirm or dismiss.
 */
package org.brarovio.vpn.ui.appdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import org.brarovio.vpn.R
import org.brarovio.vpn.ui.appdetail.model.AppDetailViewModel
import org.brarovio.vpn.ui.composable.CategoryHeader
import org.brarovio.vpn.ui.composable.TopAppBar
import org.brarovio.vpn.ui.composable.appIcon
import org.brarovio.vpn.ui.theme.appIconSizeMDPI
import org.brarovio.vpn.ui.theme.spacingSizeNormal

/**
 * One app: its routing switch, a way to open it, and while the VPN runs its data usage and
 * circuits, which can be refreshed.
 */
@Composable
fun AppDetailScreen(
    state: AppDetailViewModel.State,
    onEvent: (AppDetailViewModel.Event) -> Unit = {},
    onNavigateUp: () -> Unit = {},
) {
    // The flag is kept in composition rather than in the view model, so it resets whenever this
    // screen leaves composition.
    var showRefreshDialog by remember { mutableStateOf(false) }
    val app = state.app
    Scaffold(
        topBar = { TopAppBar(title = app?.name.orEmpty(), onNavigationClick = onNavigateUp) },
    ) { paddingValues ->
        if (app == null) return@Scaffold
        val context = LocalContext.current
        Column(
            modifier = Modifier.padding(paddingValues).fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(spacingSizeNormal),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is keyed by package name, so it is loaded once and reloaded only if the
            // screen switches to another app.
            Image(
                painter = remember(app.packageName) { appIcon(context, app.packageName) },
                contentDescription = null,
                modifier = Modifier.requiredSize(appIconSizeMDPI),
            )
            Text(text = stringResource(app.category.title), style = MaterialTheme.typography.labelMedium)
            if (state.canOpenApp) {
                OutlinedButton(onClick = { onEvent(AppDetailViewModel.Event.OpenApp(app)) }) {
                    Text(stringResource(R.string.open_app))
                }
            }
            // The switch only mirrors app.isRoutingEnabled. A toggle sends UpdateRouting, and the
            // switch moves once new state arrives.
            ListItem(
                headlineContent = { Text(stringResource(R.string.use_vpn_for_app)) },
                trailingContent = {
                    Switch(
                        checked = app.isRoutingEnabled,
                        onCheckedChange = { onEvent(AppDetailViewModel.Event.UpdateRouting(it)) },
                    )
                },
            )
            // The usage and circuit rows exist only while the VPN is active, so turning the VPN
            // off removes them along with the refresh button.
            if (state.isVPNActive) {
                CategoryHeader(title = stringResource(R.string.data_usage), modifier = Modifier.align(Alignment.Start))
                // The four values fill the format in this order: total down, total up, down per
                // second, up per second.
                Text(
                    text = stringResource(
                        R.string.data_usage_values,
                        state.dataUsage.downstreamData,
                        state.dataUsage.upstreamData,
                        state.dataUsage.downstreamDataPerSec,
                        state.dataUsage.upstreamDataPerSec,
                    ),
                )
                CategoryHeader(title = stringResource(R.string.circuits), modifier = Modifier.align(Alignment.Start))
                // Each circuit becomes one line of its country codes, upper-cased and joined by
                // arrows, so ["de", "nl"] reads DE → NL.
                state.circuits.forEach { circuit ->
                    Text(text = circuit.countryCodes.joinToString(" → ") { it.uppercase() })
                }
                Button(onClick = { showRefreshDialog = true }) { Text(stringResource(R.string.refresh_circuit)) }
            }
        }
    }
    // Confirming clears the flag and then sends RefreshCircuit. Dismissing only clears the flag,
    // so nothing is refreshed.
    if (showRefreshDialog) {
        RefreshDialog(
            onConfirm = {
                showRefreshDialog = false
                onEvent(AppDetailViewModel.Event.RefreshCircuit)
            },
            onDismiss = { showRefreshDialog = false },
        )
    }
}
