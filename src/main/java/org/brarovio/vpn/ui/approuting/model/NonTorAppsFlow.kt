package org.brarovio.vpn.ui.approuting.model

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.brarovio.vpn.database.app.App
import org.brarovio.vpn.database.app.Category
import org.brarovio.vpn.paging.PagingItem

/**
 * A flow that maps non-tor [App] data from a source into a [PagingData] flow with [PagingItem]s to
 * include the [Category] headings and hide apps from collapsed categories.
 *
 * @param source The source data we are collecting.
 * @param expansionMap Passed through to a filter to hide apps from collapsed categories.
 */
class NonTorAppsFlow(
    private val source: Flow<PagingData<App>>,
    private val expansionMap: Map<Category, Boolean>,
) : Flow<PagingData<PagingItem>> {
    /**
     * Every collect subscribes to source again. expansionMap is fixed per instance, so a changed
     * expansion needs a new NonTorAppsFlow.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<PagingItem>>) {
        source.collect(NonTorAppsFilteringCollector(collector = collector, expansionMap))
    }
}
