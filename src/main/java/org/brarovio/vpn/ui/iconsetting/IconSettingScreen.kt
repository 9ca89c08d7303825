/*
 * Lays out the launcher icons from the view model's state in a wrapping row under a top bar, and
 * marks the one equal to currentLauncher. The screen keeps no state of its own: a tap only sends
 * SetLauncherIconEvent through onEvent, and the mark moves only when the caller passes a new
 * state. The top bar's back button calls onNavigateUp.
 */
package org.brarovio.vpn.ui.iconsetting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.brarovio.vpn.R
import org.brarovio.vpn.ui.composable.LauncherListItem
import org.brarovio.vpn.ui.composable.TopAppBar
import org.brarovio.vpn.ui.iconsetting.model.IconSettingViewModel
import org.brarovio.vpn.ui.theme.spacingSizeNormal

/**
 * The launcher icons to choose from, the current one marked.
 */
@Composable
fun IconSettingScreen(
    state: IconSettingViewModel.State,
    onEvent: (IconSettingViewModel.Event) -> Unit = {},
    onNavigateUp: () -> Unit = {},
) {
    // paddingValues keeps the row clear of the top bar, and the second padding adds 16 dp inside
    // it.
    Scaffold(
        topBar = { TopAppBar(title = stringResource(R.string.app_icon), onNavigationClick = onNavigateUp) },
    ) { paddingValues ->
        FlowRow(
            modifier = Modifier.padding(paddingValues).fillMaxWidth().padding(spacingSizeNormal),
            horizontalArrangement = Arrangement.spacedBy(spacingSizeNormal),
            verticalArrangement = Arrangement.spacedBy(spacingSizeNormal),
        ) {
            // Launchers are compared with equals; if none matches currentLauncher, nothing is
            // marked, and duplicates would all be marked.
            state.launchers.forEach { launcher ->
                LauncherListItem(
                    launcher = launcher,
                    isSelected = launcher == state.currentLauncher,
                    onClick = { onEvent(IconSettingViewModel.Event.SetLauncherIconEvent(launcher)) },
                )
            }
        }
    }
}
