/*
 * Writes the given Settings through the manager's settings DAO update when invoked.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.Settings

class SettingsPusher(private val manager: ChecklistSyncManager, private val settings: Settings): () -> Unit {
    override fun invoke() {
        val taskExecutionDao = manager.settingsDao
        taskExecutionDao.update(settings)
    }
}
