/*
 * Saves the sync response's settings array under the server id, returning Unit after saving, or
 * null with no DAO call when the array is absent.
 */
package app.checklist.sync

import android.content.Context
import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.service.retrofit.SyncWrapper

internal suspend fun checklistSettingsSaveCoroutine(wrapper: SyncWrapper,
                                                    context: Context,
                                                    serverId: String,
                                                    daoBundle: ChecklistDaoBundle): Unit? {
    val settings = wrapper.checklistSettingArray
    // A missing array is a normal outcome here, not an error, so nothing is logged.
    return if(settings != null) {
        saveSettings(context, serverId, settings, daoBundle.settingsDao)
        Unit
    } else {
        null
    }
}
