/*
 * Stores each store's licensing configuration as a JSON string in a database table and turns it
 * back into a LicensingModuleConfiguration on request. Configurations come in either from a single
 * API result, saved for the current store together with a lite-version preference, or from a JSON
 * array of stores, saved one row per store. Reads look up the current store's row, parse it with
 * Gson, and answer whether the prep-only license or the prepping module applies. For the prep-only
 * question, the preference takes priority over the stored configuration.
 */
package com.bridabex.goops.database.entity.sync

import android.content.Context
import app.preferences.AppPreferences
import app.prepping.StoreManager
import app.util2.Utilities
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.subventory.SubWayApplication
import org.json.JSONArray
import org.json.JSONException

data class LicensingInfo(
    var storeKey: String,
    var jsonConfiguration: String? = null
) {
    companion object {
        const val TABLE_NAME = "LicensingInfo"
        const val COLUMN_STORE_NUMBER = "storeKey"

        /**
         * Returns null when there is no current store number, no stored row, or when the stored
         * JSON cannot be parsed.
         */
        fun getLicenses(context: Context): LicensingModuleConfiguration? {

            val storeNumber = StoreManager.getStoreNumber(context)
            val info = if(storeNumber != null) { AppDatabase.getAppDatabase(context).licensingInfoDao().get(storeNumber) } else { null }

            return getLicensingConfiguration(info?.jsonConfiguration)
        }

        /**
         * Returns whether only the prepping module is licensed. A stored preference
         * takes precedence over the stored licensing configuration.
         */
        fun getPrepOnlyLicense(): Boolean {
            val context = SubWayApplication.getAppContext()
            var liteVersion = AppPreferences.get(context).isLiteVersion
            // The database is consulted only when the preference is null. A missing configuration,
            // or a null prepOnlyLicense, then counts as false.
            if(liteVersion == null) {
                liteVersion = getLicenses(context)?.let { it.prepOnlyLicense == true } ?: false
            }
            return liteVersion
        }

        /** The same answer as getPrepOnlyLicense, read as a property. */
        @get:JvmName("isPrepOnlyLicense")
        val prepOnlyLicense: Boolean get() = getPrepOnlyLicense()

        /**
         * Returns true if prepping is enabled, and not coming soon.
         */
        fun hasBridaBexModels(): Boolean {
            val licensesConfiguration = this.getLicenses(SubWayApplication.getAppContext())
            // enabled must be exactly true, while comingSoon only has to be something other than
            // true, so a null comingSoon counts as not coming soon.
            return licensesConfiguration?.prepping?.enabled == true && licensesConfiguration?.prepping?.comingSoon != true
        }

        private fun getLicensingConfiguration(jsonConfiguration: String?): LicensingModuleConfiguration? {
            // Any parse failure yields null instead of throwing. The anonymous TypeToken supplies
            // the target type.
            return try { Gson().fromJson<LicensingModuleConfiguration>(jsonConfiguration, object : TypeToken<LicensingModuleConfiguration>() {}.type) }
            catch (e: Exception) { null }
        }

        /**
         * Convert a LicensingModuleConfiguration to a json string
         */
        private fun convertLicensingToJson(licensingModuleConfiguration: LicensingModuleConfiguration?): String {
            // A null configuration serializes to the text null.
            return Gson().toJson(licensingModuleConfiguration)
        }

        /**
         *  Get the json info and store it in the db.
         */
        fun storeLicenseInfoFromApi(context: Context?, configuration: LicensingModuleConfiguration?) {
            val storeKey = StoreManager.getStoreNumber(context)
            // Without a current store number, nothing is stored: neither the row nor the
            // preference.
            if (storeKey != null) {
                val info = LicensingInfo(storeKey, convertLicensingToJson(configuration))
                // The insert and the preference update run together inside Utilities.runTask. A
                // null context skips only the preference, and a null configuration or a null
                // prepOnlyLicense sets the preference to null.
                Utilities.runTask {
                    AppDatabase.getAppDatabase(SubWayApplication.getAppContext()).licensingInfoDao().insert(info)
                    context?.let { AppPreferences.get(it).isLiteVersion = configuration?.prepOnlyLicense }
                }
            }
        }

        /**
         * Store the licensing info of each store in the array in the db.
         */
        fun storeLicensingInfo(licensingJSON: JSONArray?) {
            licensingJSON?.let {
                // Each store is handled on its own, so a JSONException on one element is printed
                // and the loop moves on to the next.
                for (index: Int in 0 until licensingJSON.length()) {
                    try {
                        val store = licensingJSON.getJSONObject(index)
                        val storeKey = store.optString("key")
                        // A missing key gives an empty string. A missing licensingInfo makes
                        // optJSONObject return null, and toString then stores the text "null",
                        // which later parses to a null configuration.
                        val licensingInfo = store.optJSONObject("licensingInfo").toString()
                        val storeInfo = LicensingInfo(storeKey, licensingInfo)
                        // Unlike storeLicenseInfoFromApi, this insert is called directly on the
                        // current thread and leaves the lite-version preference untouched.
                        AppDatabase.getAppDatabase(SubWayApplication.getAppContext()).licensingInfoDao().insert(storeInfo)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
