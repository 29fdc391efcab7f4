/*
 * Same behavior as the other forwarding action: invoking it passes the item data and thawing
 * record to the fragment's update forwarding.
 */
package com.bridabex.goops.views.fragments

import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.sync.PreppingThawingItem

internal class ThawingRefreshAction(private val fragment: PreppingFragment, private val data: PreppingItemData, private val item: PreppingThawingItem) : () -> Unit {
    override fun invoke() = fragment.forwardItemUpdate(data, item)
}
