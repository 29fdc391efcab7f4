/*
 * When invoked, clears every table of the checklist database and then clears the stored sync state
 * in the checklist preferences.
 */
package app.util4

import android.content.Context
import app.prefs2.ChecklistPrefs
import com.bridabex.checklist.persistence.database.ChecklistDatabase

class ClearAllDataAction2(private val context: Context) : () -> Unit {
    override fun invoke() {
        // Clear the local database
        ChecklistDatabase.getInstance(context).clearAllTables()

        ChecklistPrefs.getInstance(context).clearSyncState()
    }
}
