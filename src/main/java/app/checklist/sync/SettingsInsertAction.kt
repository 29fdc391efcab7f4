/*
 * Calling an instance inserts the given settings through the manager's settingsDao; null settings
 * do nothing.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.Settings

internal class SettingsInsertAction(
    private val settings: Settings?,
    private val manager: ChecklistSyncManager
):  ()-> Unit by {
    settings?.let(manager.settingsDao::insert)
}
