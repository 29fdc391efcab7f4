/*
 * Prepares an item's label data in the cache store, taking the user key and the time from the
 * thawing record. It returns true only when the store returns true.
 */
package com.bridabex.goops.views.fragments

import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.subventory.SubWayApplication
import java.util.Date

private class ThawingItemCalculator(private val data: PreppingItemData,
                                    private val item: PreppingThawingItem,
                                    private val defaultUserKey: String?,
                                    private val copies: Int?,
                                    private val configuration: PreppingProductsConfiguration) : () -> Boolean {
    /**
     * The record's user key wins over the default, and a null default becomes an empty string; a
     * missing completion time passes a null date rather than the current time.
     */
    override fun invoke(): Boolean = SubWayApplication.cacheLabelStore.preparePreppingItemData(data, item.userKey
            ?: defaultUserKey.orEmpty(), item.completedTimeLong?.toLong()?.let { Date(it) },
            copies, configuration, null) == true
}
