/*
 * Shows the app icon, name and build version in a centred column under a top bar. A button hands
 * control back through onSupportClick, and both callbacks default to doing nothing.
 */
package org.brarovio.vpn.ui.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.brarovio.vpn.BuildConfig
import org.brarovio.vpn.R
import org.brarovio.vpn.ui.composable.TopAppBar
import org.brarovio.vpn.ui.theme.appIconSizeMDPI
import org.brarovio.vpn.ui.theme.spacingSizeNormal

/**
 * The app's name and version, and the way to the support page.
 */
@Composable
fun AboutScreen(
    onNavigateUp: () -> Unit = {},
    onSupportClick: () -> Unit = {},
) {
    // The Scaffold's padding goes on first so the column starts below the top bar, and the normal
    // spacing is added inside it.
    Scaffold(
        topBar = { TopAppBar(title = stringResource(R.string.about), onNavigationClick = onNavigateUp) },
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues).fillMaxSize().padding(spacingSizeNormal),
            verticalArrangement = Arrangement.spacedBy(spacingSizeNormal),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null description leaves the icon unannounced, since the app name follows as text.
            Image(
                painter = painterResource(R.drawable.ic_launcher_foreground),
                contentDescription = null,
                modifier = Modifier.requiredSize(appIconSizeMDPI),
            )
            Text(text = stringResource(R.string.app_name), style = MaterialTheme.typography.headlineSmall)
            // The version name fills the resource's first format argument and the version code
            // fills the second, so swapping them would misplace the values.
            Text(
                text = stringResource(R.string.about_version, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE),
                style = MaterialTheme.typography.bodyMedium,
            )
            // The button's label is a prebuilt content lambda from ComposableSingletonsAboutScreen
            // rather than one written here.
            Button(onClick = onSupportClick, content = ComposableSingletonsAboutScreen.supportActionButtonContent)
        }
    }
}
