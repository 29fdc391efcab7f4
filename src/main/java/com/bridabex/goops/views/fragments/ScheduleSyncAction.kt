/*
 * Sends each prepping item's counted or container amount to the scheduler for one schedule key. It
 * then updates the item containers and, if the fragment holds no thawing records yet, loads them
 * from the schedule repository. Items without a print key are skipped.
 */
package com.bridabex.goops.views.fragments

import android.content.Context
import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule
import com.bridabex.subops.R
import app.prepping.PreppingScheduler
import app.util4.hasPrintingLabel

private class ScheduleSyncAction(private val fragment: PreppingFragment, private val context: Context, private val key: String, private val schedule: PreppingThawingSchedule?) : () -> Unit {
    override fun invoke() {
        for (data in fragment.preppingItems) {
            val productKey = fragment.getPrintKey(data) ?: continue

            val counted = fragment.countedValues[productKey]
            // For example, counted 3.0 sends counts 3.0 and containers 0.0. With nothing counted
            // and 2.0 containers, it sends counts -1.0 and containers 2.0, and a missing container
            // entry becomes 0.0.
            val counts = counted ?: -1.0
            // Container amounts are only used when nothing has been counted for the product
            val containers = if (counted != null) 0.0 else fragment.containers[productKey] ?: 0.0
            val validate = if (data.hasPrintingLabel()) 0 else -2

            var measureName = data.targetMeasureName

            // Thawing activities report in the source measure, and all other activities in the
            // target measure.
            if (fragment.activityType == fragment.getString(R.string.type_thawing))
                measureName = data.sourceMeasureName

            PreppingScheduler.updateThawingItem(context, key, productKey, containers, null, validate.toDouble(), counts, true, false, schedule == null, measureName, data, fragment.productsConfiguration)
        }

        fragment.updateItemContainers(fragment.context, key, fragment.productsConfiguration, fragment.configurationsByKey)

        // Records load only into an empty map, keyed by inventory key; records without a key share
        // the empty key, and the last one is kept.
        if (fragment.thawingItemsByKey.isEmpty()) {
            fragment.scheduleRepository?.getItemsForSchedule(key, fragment.storeNumber)?.items?.let {
                fragment.thawingItemsByKey.putAll(it.associateBy { thawingItem -> thawingItem.inventoryKey ?: "" })
            }
        }
    }
}
