package com.bridabex.goops.views.fragments

import app.prepping.UserDefaultManager
import app.util4.PreppingStatus

private class LoadItemsAction(private val fragment: PreppingFragment, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        for (data in fragment.preppingItems) {
            val productKey = fragment.getPrintKey(data)

            // Seeds a zero count for named items that have a print key, leaving existing counts
            // untouched.
            if (data.itemName != null && productKey != null)
                if (fragment.productCounts[productKey] == null)
                    fragment.productCounts[productKey] = 0
        }

        fragment.refreshItems()

        // The counts dialog shows only when employees are asked to count before prepping, not
        // skipped, without partial permission, and with no filter active.
        if (UserDefaultManager.askEmployeesBeforeCounting && fragment.summaryModel != PreppingStatus.Skipped && !fragment.checkPartialPermission() && !fragment.isFilterEnabled)
            fragment.showPreppingDialog(false)

        // The callback always runs last, whether or not the dialog was shown.
        callback()
    }
}
