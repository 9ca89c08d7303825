/*
 * Makes non-routed app sources through a factory, and taps a paging stream to record each app's
 * routing in a shared map as pages pass through.
 */
package org.brarovio.vpn.ui.approuting.model

import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.brarovio.vpn.database.app.App

/** A fresh source of the apps the VPN does not route. */
internal fun nonTorAppsSource(model: AppRoutingViewModel): PagingSource<Int, App> =
    NonTorAppsPagingSourceFactory(model).invoke()

/** Records the routing each listed app is shown with, keyed by the app. */
internal fun Flow<PagingData<App>>.recordStatuses(
    map: MutableMap<ComparableApplicationInfo, Status>,
): Flow<PagingData<App>> = map { data ->
    data.map { app ->
        map[ComparableApplicationInfo(app.packageName, app.uid)] =
            if (app.isRoutingEnabled) Status.PROTECTED else Status.UNPROTECTED
        // The app itself is passed on unchanged. Apps from pages that never load get no entry.
        app
    }
}
