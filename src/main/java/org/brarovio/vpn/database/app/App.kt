/*
 * Implements PagingItem with the package name as item key and "app" as content type, which keeps
 * app rows apart from Category headers.
 */
package org.brarovio.vpn.database.app

import org.brarovio.vpn.paging.PagingItem

/** An installed app that uses the network, and whether the VPN routes it. */
data class App(
    val packageName: String,
    val name: String,
    val uid: Int,
    val category: Category,
    val isRoutingEnabled: Boolean = false,
) : PagingItem {
    override fun getItemKey(): String = packageName
    override fun getContentType(): String = "app"
}
