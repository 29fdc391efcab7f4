/*
 * Keeps NomeSettings rows from the app database in a process-wide map keyed by setting id. Reads
 * go through the map and load it lazily, and saveSettings writes to the database and then reloads
 * so the map matches it.
 */
package app.styleable

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeSettings
import com.bridabex.goops.subventory.SubWayApplication

object NomeSettingsCache {
    /** The cache itself, for callers that read NomeSettingsCache.instance. */
    val instance: NomeSettingsCache get() = this

    private val settingsCache = HashMap<String, String>()

    fun loadAll() {
        // clear cache first
        clearCache()

        val settings = AppDatabase.getAppDatabase(SubWayApplication.appContext).nomeSettingsDao().all
        for (setting in settings ?: ArrayList<NomeSettings>()) {
            settingsCache[setting.id] = setting.value
        }
    }

    fun clearCache() {
        settingsCache.clear()
    }

    fun isNoLoginRequired() : Boolean {
        var noLoginRequired = settingsCache["noLoginRequired"]
        // On a cache miss this reads the database directly without caching the result; "Yes"
        // matches ignoring case, and a missing value gives false.
        if (noLoginRequired == null) {
            noLoginRequired = AppDatabase.getAppDatabase(SubWayApplication.appContext).nomeSettingsDao().getSettingValue("noLoginRequired")
        }
        return noLoginRequired?.equals("Yes", true) ?: false
    }

    fun getSetting(key: String) : String? {
        if (settingsCache.isEmpty()) {
            loadAll()
        }
        return settingsCache[key]
    }

    fun saveSettings(settingsList: List<NomeSettings>) {
        AppDatabase.getAppDatabase(SubWayApplication.appContext).nomeSettingsDao().insertAll(settingsList)

        loadAll()
    }
}
