package org.brarovio.vpn.extensions

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.flowOf

/**
 * Empty paging data.
 */
@Composable
inline fun <reified T : Any> emptyPagingItems(): LazyPagingItems<T> =
    flowOf(PagingData.empty<T>()).collectAsLazyPagingItems()
