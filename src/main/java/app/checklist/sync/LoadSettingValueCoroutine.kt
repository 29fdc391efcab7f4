package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle

fun LoadSettingValueCoroutine(checklistDaoBundle: ChecklistDaoBundle, settingName : String): String {
    // A missing DAO or setting yields the string "null", never Kotlin null.
    return checklistDaoBundle.settingsDao?.findByKey(settingName.resolveLocation(), settingName)?.value.toString()
}
