/*
 * Marks a prepping item with a completion time from the given date, the fragment's selected tab as
 * its printed value, and the operator name from preferences. It then calls
 * PreppingScheduler.observeUnscheduledPrepping and redraws both adapters.
 */
package com.bridabex.goops.views.fragments

import android.content.Context
import app.preferences.AppPreferences
import app.prepping.PreppingScheduler
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import java.util.Date

internal class SaveCompletedItemTask(
    private val item: PreppingThawingItem,
    private val date: Date,
    private val fragment: PreppingFragment,
    private val context: Context,
    private val storeNumber: String
) : () -> Unit {
    override fun invoke() {
        // Date.time gives milliseconds since the epoch.
        item.completedTimeLong = date.time
        item.printedValue = fragment.selectedTab
        item.userKey = AppPreferences.getInstance(context).operatorName

        PreppingScheduler.observeUnscheduledPrepping(
            fragment,
            context,
            storeNumber
        )
        // Either adapter may be null, and its redraw is then skipped.
        fragment.groupsAdapter2?.notifyDataSetChanged()
        fragment.itemsAdapter2?.notifyDataSetChanged()
    }
}
