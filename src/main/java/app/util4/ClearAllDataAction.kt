/*
 * Wipes every table in the checklist database, then resets the checklist preferences, as a
 * callback that takes no arguments.
 */
package app.util4

import android.content.Context
import app.prefs2.ChecklistPrefs
import com.bridabex.checklist.persistence.database.ChecklistDatabase

private class ClearAllDataAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        ChecklistDatabase.getInstance(context).clearAllTables()
        ChecklistPrefs.getInstance(context).reset()
    }
}
