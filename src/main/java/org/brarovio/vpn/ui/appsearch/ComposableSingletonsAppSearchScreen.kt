/*
 * Holds the search screen's fixed text and icon pieces as composable lambdas built once. Each
 * lambda runs its body only when its changed flags call for it and otherwise skips its group, so
 * recomposing a parent does not redraw these pieces needlessly.
 */
package org.brarovio.vpn.ui.appsearch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import org.brarovio.vpn.R
import org.brarovio.vpn.ui.composable.CategoryHeader

/**
 * The casts to Function2 and Function3 are unchecked, so each lambda's parameters must match the
 * type it is cast to.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsAppSearchScreen {
    /**
     * Kept in an object so each lambda is built once and shared by every composition. The key must
     * stay unique among these lambdas.
     */
    internal val searchHintLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-957655504, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // One line with an ellipsis keeps a long hint from wrapping.
            Text(stringResource(R.string.search_hint), overflow = TextOverflow.Ellipsis, maxLines = 1)
        } else {
            // Skipping keeps the output drawn before, and the composer must jump past the whole
            // group so its position stays in step.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal val backIconLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-2093194191, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Only this icon sets a tint; the others use the default content color.
            Icon(painterResource(R.drawable.ic_arrow_left), stringResource(R.string.accessibility_back_button),
                tint = MaterialTheme.colorScheme.onSurfaceVariant)
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal val clearIconLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-1873902571, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // This icon carries a description resource so screen readers announce it, unlike the
            // history icon.
            Icon(painterResource(R.drawable.ic_x), stringResource(R.string.action_clear))
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * The mic icon only draws. Reacting to a tap is left to the slot that holds it.
     */
    internal val voiceSearchIconLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(1991542001, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            Icon(painterResource(R.drawable.ic_mic), stringResource(R.string.voice_recognition))
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal val historyIconLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-736937996, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // A null description leaves this icon unannounced by accessibility services.
            Icon(painterResource(R.drawable.ic_history), null)
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Takes a RowScope receiver, so it fits a row content slot such as a button's. The scope
     * itself is unused.
     */
    internal val clearAllLambda: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1812840037, false) { _: RowScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            Text(stringResource(R.string.action_clear_all))
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Takes a LazyItemScope receiver, so it can serve as an item's content in a lazy list. The
     * scope is unused.
     */
    internal val resultsHeaderLambda: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1836180686, false) { _: LazyItemScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            CategoryHeader(title = stringResource(R.string.category_header_results))
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>
}
