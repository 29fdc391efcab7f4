package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle

suspend fun loadSettingValue(daoBundle: ChecklistDaoBundle, key: String): String {
  val settings = daoBundle.settingsDao?.findByKey(key.settingsGroup(), key)
  // A missing dao, missing row or null value all give the string "null".
  return settings?.value.toString()
}
