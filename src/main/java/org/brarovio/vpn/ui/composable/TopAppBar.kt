/*
 * Wraps Material 3's large top app bar with the screens' defaults: a one-line ellipsised title, a
 * navigation icon button, and an action row supplied by the caller. The icon defaults to a left
 * arrow, and its content description is always the back-button text, even when another icon is
 * passed. A scroll behavior lets the bar collapse as content scrolls, while null keeps it fixed.
 */
package org.brarovio.vpn.ui.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.brarovio.vpn.R

/**
 * The screens' top bar: a title, a navigation icon (back by default) and optional actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    title: String,
    navigationIcon: Painter = painterResource(R.drawable.ic_arrow_left),
    topBarScrollBehavior: TopAppBarScrollBehavior? = null,
    onNavigationClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The default onNavigationClick does nothing, so the icon button is shown but has no effect
    // unless a handler is given.
    LargeTopAppBar(
        title = { Text(text = title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                Icon(painter = navigationIcon, contentDescription = stringResource(R.string.accessibility_back_button))
            }
        },
        actions = actions,
        scrollBehavior = topBarScrollBehavior,
    )
}
