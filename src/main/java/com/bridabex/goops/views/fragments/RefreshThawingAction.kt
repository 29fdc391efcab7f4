/*
 * No-argument action that hands an item's data and thawing record to the fragment's update
 * forwarding when invoked.
 */
package com.bridabex.goops.views.fragments

import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.sync.PreppingThawingItem

internal class RefreshThawingAction(private val fragment: PreppingFragment, private val data: PreppingItemData, private val item: PreppingThawingItem) : () -> Unit {
    override fun invoke() = fragment.forwardItemUpdate(data, item)
}
