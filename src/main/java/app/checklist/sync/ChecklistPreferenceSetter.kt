/*
 * Stores the given etag as the foreign etag in ChecklistPrefs and marks the foreign email as sent,
 * each time it is invoked.
 */
package app.checklist.sync

import android.content.Context
import app.prefs2.ChecklistPrefs

class ChecklistPreferenceSetter(
    private val context: Context,
    private val etag: String
) : () -> Unit {
    override fun invoke() {
        ChecklistPrefs.get(context).setForeignEtag(etag)
        ChecklistPrefs.get(context).foreignEmailSent = true
    }
}
