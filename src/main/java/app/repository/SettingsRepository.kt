package app.repository

import com.bridabex.goops.database.entity.sync.SettingsEntity
import com.bridabex.goops.database.interfaces.MainDao

/**
 * Remote app-wide settings stored in the app database, read and written by SettingsStore.
 */
class SettingsRepository(private val dao: MainDao?) {

    fun getSettingByKey(key: String): SettingsEntity? = dao?.fetchSettingByKey(key)

    fun saveSetting(setting: SettingsEntity) {
        dao?.saveSetting(setting)
    }
}
