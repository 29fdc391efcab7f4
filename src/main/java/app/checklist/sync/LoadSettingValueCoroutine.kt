/*
 * Reads one setting for the current store and returns its value as text; a null dao, row or value
 * gives the text "null".
 */
package app.checklist.sync

import app.checklist2.ChecklistModule
import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle

fun LoadSettingValueCoroutine(checklistDaoBundle: ChecklistDaoBundle, settingName : String): String {
    return checklistDaoBundle.settingsDao?.findByKey(settingName, ChecklistModule.instance?.repository?.storeId ?: "")?.value.toString()
}
