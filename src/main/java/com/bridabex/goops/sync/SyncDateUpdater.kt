package com.bridabex.goops.sync

import android.content.Context
import app.preferences.AppPreferences
import app.prepping.StoreManager
import java.util.Date

/**
 * Saves the given date for the store if no date is saved yet or if it is
 * earlier than the saved date
 */
internal class SyncDateUpdater(private val context: Context) : (Date?, Date?) -> Unit {

    /**
     * Lets this class be passed wherever a (Date?, Date?) -> Unit callback is expected.
     */
    override fun invoke(newDate: Date?, oldDate: Date?) {
        updateLastSyncDate(newDate, oldDate)
    }

    /**
     * Save the date for the store if no date is saved yet or if it is earlier than the saved date
     * @param newDate new date to be compared to the saved one
     * @param oldDate unused
     */
    fun updateLastSyncDate(newDate: Date?, oldDate: Date?) {
        // A null newDate leaves the saved date untouched.
        newDate?.let {
            // The same file name keys both the read below and either write.
            val fileName = StoreManager.getFileName(context) ?: ""
            val lastsyncdate = AppPreferences.Factory.get(context).getStoreUpdatedDate(fileName)
            if (lastsyncdate == null) {
                AppPreferences.Factory.get(context).setStoreDate(it, fileName)
            } else {
                // Strict comparison: a saved time of 100 is replaced by 90 but kept for 100 or
                // 110.
                val isEarlierDate = it < lastsyncdate
                if (isEarlierDate) {
                    AppPreferences.Factory.get(context).setStoreDate(it, fileName)
                }
            }
        }
    }
}
