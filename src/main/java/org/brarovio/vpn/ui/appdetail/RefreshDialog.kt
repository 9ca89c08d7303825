/*
 * Shows a confirmation dialog with a sync icon, title and description; the refresh button calls
 * onConfirm, while the cancel button and dismissing outside the dialog both call onDismiss.
 */
package org.brarovio.vpn.ui.appdetail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Sync
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.brarovio.vpn.R

/**
 * Both callbacks default to no-ops, and the dialog never hides itself, so the caller must stop
 * showing it in response to them.
 */
@Composable
fun RefreshDialog(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onConfirm) {
                Text(stringResource(R.string.refresh))
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(onDismiss) {
                Text(stringResource(R.string.cancel))
            }
        },
        icon = { Icon(Icons.Rounded.Sync, null) },
        title = { Text(stringResource(R.string.refresh_apps)) },
        text = { Text(stringResource(R.string.refresh_description)) }
    )
}
