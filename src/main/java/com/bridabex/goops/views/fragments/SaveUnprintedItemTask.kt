/*
 * Marks a prepping item with a completion time from the given date, printed value -3 and the
 * operator name from preferences. It then calls PreppingScheduler.observeUnscheduledPrepping and
 * redraws both adapters.
 */
package com.bridabex.goops.views.fragments

import android.content.Context
import app.preferences.AppPreferences
import app.prepping.PreppingScheduler
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import java.util.Date

/**
 * The parameter order differs from SaveCompletedItemTask, because context comes before fragment
 * here.
 */
internal class SaveUnprintedItemTask(
    private val item: PreppingThawingItem,
    private val date: Date,
    private val context: Context,
    private val fragment: PreppingFragment,
    private val storeNumber: String
) : () -> Unit {
    override fun invoke() {
        item.completedTimeLong = date.time
        // A fixed -3 is used here in place of the selected tab that SaveCompletedItemTask writes.
        item.printedValue = -3
        item.userKey = AppPreferences.getInstance(context).operatorName
        PreppingScheduler.observeUnscheduledPrepping(
            fragment,
            context,
            storeNumber
        )
        // A null adapter skips its redraw.
        fragment.groupsAdapter2?.notifyDataSetChanged()
        fragment.itemsAdapter2?.notifyDataSetChanged()
    }
}
