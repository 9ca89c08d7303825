/*
 * Categories double as list headers: each key is "category_" plus the constant's name, for example
 * SOCIAL gives "category_SOCIAL", so renaming a constant changes its key. BROWSER alone turns
 * canExpand off; every other entry keeps the default true.
 */
package org.brarovio.vpn.database.app

import androidx.annotation.StringRes
import org.brarovio.vpn.R
import org.brarovio.vpn.paging.PagingItem

/**
 * App categories, in the order the app list shows them. Only categories that can expand can be
 * collapsed.
 */
enum class Category(@StringRes val title: Int, val canExpand: Boolean = true) : PagingItem {
    BROWSER(R.string.category_browser, canExpand = false),
    SOCIAL(R.string.category_social),
    GAME(R.string.category_game),
    AUDIO(R.string.category_audio),
    VIDEO(R.string.category_video),
    IMAGE(R.string.category_image),
    NEWS(R.string.category_news),
    MAPS(R.string.category_maps),
    PRODUCTIVITY(R.string.category_productivity),
    OTHER(R.string.category_other);

    override fun getItemKey(): String = "category_$name"
    override fun getContentType(): String = "category"
}
