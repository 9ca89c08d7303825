package org.brarovio.vpn.ui.approuting.model

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.insertSeparators
import kotlinx.coroutines.flow.FlowCollector
import org.brarovio.vpn.database.app.App
import org.brarovio.vpn.database.app.Category
import org.brarovio.vpn.paging.PagingItem

/**
 * A paging data transformation that adds separators for each category and hides apps which
 * belong to collapsed [Category]s.
 *
 * @param collector The final collector that we are collecting for in [NonTorAppsFlow].
 * @param expansionMap Map specifying whether a category is expanded or collapsed.
 */
internal class NonTorAppsFilteringCollector(
    private val collector: FlowCollector<PagingData<PagingItem>>,
    private val expansionMap: Map<Category, Boolean>,
) : FlowCollector<PagingData<App>> {
    /**
     * expansionMap must hold every category that canExpand, because getValue throws for a missing
     * key.
     */
    override suspend fun emit(value: PagingData<App>) {
        // Headings are inserted before filtering, so a collapsed category still shows its heading.
        val data = value.let { page ->
            page.insertSeparators { before, after ->
                when {
                    // No separator goes after the last app.
                    after == null -> null
                    // A heading goes before the first app and at each category change. If the
                    // source is not grouped by category, a heading repeats for each run.
                    before?.category == after.category -> null
                    else -> after.category
                }
            }
        }.filter { item ->
            when (item) {
                // an app is passed through the filter if it cannot be collapsed or
                // if it is in an expanded category.
                is App -> !item.category.canExpand || expansionMap.getValue(item.category)

                // anything else (headings) always passes the filter.
                else -> true
            }
        }
        collector.emit(data)
    }
}
