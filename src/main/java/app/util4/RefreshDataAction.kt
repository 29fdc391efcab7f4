/*
 * When invoked, resets the checklist preferences for the given context.
 */
package app.util4

import android.content.Context
import app.prefs2.ChecklistPrefs

class RefreshDataAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        ChecklistPrefs.getInstance(context).reset()
    }
}
