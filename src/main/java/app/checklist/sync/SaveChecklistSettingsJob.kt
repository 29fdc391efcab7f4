/*
 * Hands the sync payload's checklist settings, with the context and tag, to saveSettings, which
 * stores them through the bundle's settings DAO.
 */
package app.checklist.sync

import android.content.Context
import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.service.retrofit.SyncWrapper

internal suspend fun saveChecklistSettingsJob(
    syncWrapper: SyncWrapper,
    context: Context,
    tag: String,
    daoBundle: ChecklistDaoBundle
): Unit? {
    // Returns null and skips saveSettings when the payload has no settings array; otherwise it
    // returns whatever saveSettings yields.
    return syncWrapper.checklistSettingArray?.let { settings ->
        saveSettings(
            context = context,
            tag = tag,
            settings = settings,
            dao = daoBundle.settingsDao
        )
    }
}
