/*
 * Builds the app list from the package manager on every call and combines it with the routing
 * choices kept by PreferenceHelper. Callers can read it as plain lists, as flows that re-read
 * whenever a routing key changes, or as paging sources. Each paging source stays in a shared set
 * until a routing change invalidates it, and then it is dropped.
 */
package org.brarovio.vpn.ui.approuting.data

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import org.brarovio.vpn.database.app.App
import org.brarovio.vpn.database.app.Category
import org.brarovio.vpn.database.app.Routing
import org.brarovio.vpn.utils.PreferenceHelper

/**
 * The installed apps that use the network, with the routing the user chose for each. Routing is
 * kept in preferences; paged sources are invalidated when it changes, so the lists follow.
 */
class AppManager(private val context: Context, private val preferenceHelper: PreferenceHelper) {
    /**
     * This set is touched only under synchronized(sources), both in pagingSource and in the
     * preference listener.
     */
    private val sources = mutableSetOf<PagingSource<Int, App>>()

    private val routingListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == PreferenceHelper.PROTECTED_APPS || key == PreferenceHelper.PROTECT_ALL_APPS) {
            // The set is copied and cleared under the lock, and the sources are invalidated only
            // after the lock is released, so invalidation never runs while the lock is held.
            synchronized(sources) { sources.toList().also { sources.clear() } }.forEach { it.invalidate() }
        }
    }

    init {
        preferenceHelper.registerListener(routingListener)
    }

    /** All network apps but this one, grouped by category and sorted by name within it. */
    fun getApps(): List<App> {
        val packageManager = context.packageManager
        // Any package with an activity that handles a plain http view intent counts as a browser,
        // and that overrides its declared category.
        val browsers = packageManager
            .queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), PackageManager.MATCH_ALL)
            .map { it.activityInfo.packageName }
            .toSet()
        val protectAll = preferenceHelper.protectAllApps
        val protectedApps = preferenceHelper.protectedApps
        // This package and packages without application info are left out. Only packages that
        // request INTERNET are kept.
        return packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)
            .filter { it.packageName != context.packageName && it.applicationInfo != null }
            .filter { it.requestedPermissions?.contains(Manifest.permission.INTERNET) == true }
            .map { info ->
                val appInfo = info.applicationInfo!!
                App(
                    packageName = info.packageName,
                    name = appInfo.loadLabel(packageManager).toString(),
                    uid = appInfo.uid,
                    category = if (info.packageName in browsers) Category.BROWSER else category(appInfo.category),
                    isRoutingEnabled = protectAll || info.packageName in protectedApps,
                )
            }
            .sortedWith(compareBy<App> { it.category.ordinal }.thenBy { it.name.lowercase() })
    }

    /**
     * Only these eight platform categories have a match. Any other value, including an undefined
     * category, maps to OTHER.
     */
    private fun category(category: Int): Category = when (category) {
        ApplicationInfo.CATEGORY_SOCIAL -> Category.SOCIAL
        ApplicationInfo.CATEGORY_GAME -> Category.GAME
        ApplicationInfo.CATEGORY_AUDIO -> Category.AUDIO
        ApplicationInfo.CATEGORY_VIDEO -> Category.VIDEO
        ApplicationInfo.CATEGORY_IMAGE -> Category.IMAGE
        ApplicationInfo.CATEGORY_NEWS -> Category.NEWS
        ApplicationInfo.CATEGORY_MAPS -> Category.MAPS
        ApplicationInfo.CATEGORY_PRODUCTIVITY -> Category.PRODUCTIVITY
        else -> Category.OTHER
    }

    /** The app, again after each routing change; null when it is not installed. */
    fun getApp(packageName: String): Flow<App?> = observeRouting { getApps().find { it.packageName == packageName } }

    fun routing(): Flow<Routing> = observeRouting { Routing(preferenceHelper.protectAllApps) }

    /** How many unprotected apps each category holds. */
    fun categoryCounts(): Flow<Map<Category, Int>> =
        observeRouting { getApps().filter { !it.isRoutingEnabled }.groupingBy { it.category }.eachCount() }

    suspend fun protectApp(enabled: Boolean, packageName: String) = withContext(Dispatchers.IO) {
        // While protect-all is on, the set is first filled with every listed package, so turning
        // one app off leaves the rest protected. For example, with A, B and C under protect-all,
        // unprotecting B stores {A, C}.
        val protectedApps = if (preferenceHelper.protectAllApps) {
            getApps().map { it.packageName }.toSet()
        } else {
            preferenceHelper.protectedApps
        }
        // Protect-all is cleared before the set is written, and each of these writes can fire the
        // routing listeners on its own.
        preferenceHelper.protectAllApps = false
        preferenceHelper.protectedApps = if (enabled) protectedApps + packageName else protectedApps - packageName
    }

    suspend fun protectAllApps(enabled: Boolean) = withContext(Dispatchers.IO) {
        // Turning protect-all off also empties the set, so no app stays protected. Turning it on
        // leaves the set as it was.
        if (!enabled) preferenceHelper.protectedApps = emptySet()
        preferenceHelper.protectAllApps = enabled
    }

    fun getPagedNonTorApps(): PagingSource<Int, App> = pagingSource { getApps().filter { !it.isRoutingEnabled } }

    fun getPagedTorApps(): PagingSource<Int, App> = pagingSource { getApps().filter { it.isRoutingEnabled } }

    /** Apps whose name holds the query, ignoring case; a blank query finds none. */
    fun search(query: String): PagingSource<Int, App> = pagingSource {
        // The query is trimmed before matching, so " mail " finds the same apps as "mail".
        if (query.isBlank()) emptyList() else getApps().filter { it.name.contains(query.trim(), ignoreCase = true) }
    }

    /**
     * Reads once at collection and again after every change to either routing key. The listener
     * uses trySend because it cannot suspend, and equal reads in a row are dropped.
     */
    private fun <T> observeRouting(read: () -> T): Flow<T> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == PreferenceHelper.PROTECTED_APPS || key == PreferenceHelper.PROTECT_ALL_APPS) trySend(read())
        }
        send(read())
        preferenceHelper.registerListener(listener)
        awaitClose { preferenceHelper.unregisterListener(listener) }
    }.distinctUntilChanged()

    private fun pagingSource(load: () -> List<App>): PagingSource<Int, App> =
        AppPagingSource(load).also { synchronized(sources) { sources.add(it) } }

    private class AppPagingSource(private val load: () -> List<App>) : PagingSource<Int, App>() {
        /**
         * There is no refresh key, so a reload always starts from the first item.
         */
        override fun getRefreshKey(state: PagingState<Int, App>): Int? = null

        /**
         * Loads the full list for every page and slices it by offset, where a missing key means
         * offset 0. For example, with 25 apps, key 20 and load size 10, it returns items 20 to 24
         * and no next key.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, App> {
            val apps = withContext(Dispatchers.IO) { load() }
            val start = minOf(params.key ?: 0, apps.size)
            val end = minOf(apps.size, start + params.loadSize)
            return LoadResult.Page(
                data = apps.subList(start, end),
                prevKey = null,
                nextKey = if (end < apps.size) end else null,
            )
        }
    }
}
