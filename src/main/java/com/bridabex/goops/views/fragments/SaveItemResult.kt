/*
 * Asks the label cache store to prepare an item's data with the current time as its date, and
 * reports success. A null result from the store counts as false.
 */
package com.bridabex.goops.views.fragments

import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.subventory.SubWayApplication
import java.util.Date

private class SaveItemResult(private val data: PreppingItemData, private val key: String, private val copies: Int?, private val configuration: PreppingProductsConfiguration) : () -> Boolean {
    override fun invoke(): Boolean = SubWayApplication.cacheLabelStore.preparePreppingItemData(data, key, Date(), copies, configuration, null) == true
}
