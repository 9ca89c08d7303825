/*
 * Pushes each emitted map of category counts into the view model's state, replacing only its
 * categories field and keeping the rest.
 */
package org.brarovio.vpn.ui.approuting.model

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.brarovio.vpn.database.app.Category

internal class CategoryCountsCollector(
    private val viewModel: AppRoutingViewModel,
) : FlowCollector<Map<Category, Int>> {
    override suspend fun emit(value: Map<Category, Int>) {
        // update reapplies the copy atomically, so concurrent changes to other fields survive.
        viewModel._state.update { state ->
            state.copy(categories = value)
        }
    }
}
