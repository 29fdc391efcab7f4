/*
 * Stores the given thawing items through the fragment's DAO, then has the scheduler apply
 * inventory counts for the key. Insertion comes first, so the count step runs only after the rows
 * are stored.
 */
package com.bridabex.goops.views.fragments

import android.content.Context
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import app.prepping.PreppingScheduler

private class InsertThawingItemsAction(private val fragment: PreppingFragment, private val items: List<PreppingThawingItem>, private val key: String, private val context: Context) : () -> Unit {
    override fun invoke() {
        fragment.preppingThawingItemDao.insertPreppingThawingItems(items)
        PreppingScheduler.applyInventoryCounts(fragment.mainDao, fragment.preppingThawingItemDao, fragment.preppingThawingScheduleDao, fragment.storeNumber, key, context, fragment.productsConfiguration, fragment.configurationsByKey)
    }
}
