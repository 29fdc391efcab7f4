/*
 * Reads and writes app settings through a repository, scoping most keys to the current store.
 * getString appends the store number from StoreManager to the key. It returns null when there is
 * no store number or no matching entity, and the typed getters parse that string. The put methods
 * skip null values and pass the value's toString to saveSetting, which builds and saves a
 * SettingsEntity.
 */
package app.util4

import app.util2.Utilities
import app.prepping.StoreManager
import app.repository.SettingsRepository
import com.bridabex.goops.database.entity.sync.SettingsEntity
import com.bridabex.goops.subventory.SubWayApplication
import java.util.Date

// Adds flexibility to make a change to set app wide setting that is remote
class SettingsStore {

    companion object {

        private var repository: SettingsRepository = SubWayApplication.getPrintHistoryRepo()

        fun getString(key: String): String? {
            var result: String? = null

            // Current store number on App
            val storeNumber: String? =
                StoreManager.getStoreNumber(SubWayApplication.getAppContext())

            // Get Store/company specific setting for this app..
            storeNumber?.let {
                // For key "tax" and store "123", the lookup key is "tax123".
                val entity: SettingsEntity? =
                    repository.getSettingByKey("$key$storeNumber")
                entity?.let {
                    result = it.value
                }
            }
            return result
        }

        fun getDouble(key: String): Double? {
            return  getString(key)?.toDouble()
        }
        fun getInt(key: String): Int? {
            return  getString(key)?.toInt()
        }
        fun getBooleanList(key: String): ArrayList<Boolean>? {
            var result: ArrayList<Boolean>? = null
            // This lookup uses the key exactly as given, with no store number appended; "1,0,1"
            // becomes [true, false, true].
            val values = repository.getSettingByKey(key)
                ?.value?.split(",")

            values?.let {
                result = ArrayList(values.map { it == "1" })
            }
            return result
        }
        fun getBoolean(key: String): Boolean? {
            val result = getString(key)
            // "1" and "0" map to true and false; any other text goes through toBoolean, which is
            // true only for "true", ignoring case.
            return if(result == "1" || result == "0")
                result.toInt() == 1
            else {
                result?.toBoolean()
            }
        }


        fun putInt(key: String, value: Int?) {
            value?.let{
                saveSetting(key, value.toString())
            }
        }

        fun putDouble(key: String, value: Double?) {
            value?.let{
                saveSetting(key, value.toString())
            }
        }


        fun putBoolean(key: String, value: Boolean?) {
            value?.let{
                saveSetting(key, value.toString())
            }
        }

        fun saveSetting(
                key: String,
                value: String?,
                createdDate: Date = Date(),
                updatedDate: Date = Date()
        ) {

            // Current store number on App
            val storeNumber: String? =
                StoreManager.getStoreNumber(SubWayApplication.getAppContext())

            val setting = SettingsEntity()
            // name keeps the bare key while key carries the store suffix, which matches the key
            // getString looks up.
            setting.key = key + storeNumber
            setting.storeNumber = storeNumber ?: ""
            setting.syncStatus =
                Utilities.getSyncStatus(SubWayApplication.getAppContext(), 0)
            setting.name = key
            setting.value = value
            setting.createdDateLong = createdDate.time
            setting.updatedDateLong = updatedDate.time

            repository.saveSetting(setting)
        }
    }
}
