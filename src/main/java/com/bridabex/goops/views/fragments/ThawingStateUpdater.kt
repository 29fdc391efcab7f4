/*
 * Rebuilds the fragment's per-item printing flags and print counts per label from its thawing
 * records and their product configurations. It then regroups the given items, clears the grid
 * adapter and refreshes the item list.
 */
package com.bridabex.goops.views.fragments

import android.content.Context
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import app.prepping.PreppingConfigHelper

private class ThawingStateUpdater(private val fragment: PreppingFragment, private val context: Context, private val items: List<PreppingThawingItem>) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val itemsMap = fragment.thawingItemsByKey.values.associateWith { fragment.getProductsConfig(it) }
        val printingFlags = itemsMap.mapValues { fragment.canPrintPartial(fragment.activityType, fragment.preppingItemDataMap[it.key.inventoryKey], it.value, fragment.allowPartial) }
        val printingCounts = itemsMap.mapValues { PreppingConfigHelper.getPrintCountPerLabel(fragment.preppingItemDataMap[it.key.inventoryKey], it.value) }
        // Both maps are rekeyed by inventory key; records without one collapse onto the empty key,
        // and the last such record wins.
        fragment.printingFlagsByKey = printingFlags.mapKeys { it.key.inventoryKey ?: "" }.toMutableMap()
        fragment.printingCountsByKey = printingCounts.mapKeys { it.key.inventoryKey ?: "" }.toMutableMap()
        // Flags and counts are replaced before the groups and items are rebuilt.
        fragment.refreshGroups(context, items)
        fragment.setGridAdapter(null)
        fragment.refreshItems()
    }
}
