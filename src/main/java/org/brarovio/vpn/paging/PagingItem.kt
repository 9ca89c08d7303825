/*
 * Contract for paged entries supplying a string key and content type.
 */
package org.brarovio.vpn.paging

interface PagingItem {
    fun getItemKey(): String
    fun getContentType(): String
}
