/*
 * Supplies paging sources on demand: each invoke asks the view model's app manager for
 * getPagedNonTorApps and returns that source unchanged.
 */
package org.brarovio.vpn.ui.approuting.model

import androidx.paging.PagingSource
import org.brarovio.vpn.database.app.App

internal class NonTorAppsPagingSourceFactory(
    private val viewModel: AppRoutingViewModel,
) : () -> PagingSource<Int, App> {
    override fun invoke(): PagingSource<Int, App> {
        return viewModel.appManager.getPagedNonTorApps()
    }
}
