package org.brarovio.vpn.utils

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

/** A paged flow with the app's paging options, built from a source factory. */
fun <T : Any> distinctPagedFlow(
    config: PagingConfig = PagingConfig(pageSize = 30, enablePlaceholders = false),
    sourceFactory: () -> PagingSource<Int, T>,
): Flow<PagingData<T>> = Pager(config = config, pagingSourceFactory = sourceFactory).flow
