/*
 * Keeps the app's configuration model in a local file and records in preferences whether one is
 * stored and when. importConfiguration parses a brand JSON string, may start a media sync, and
 * saves the model and the custom labels. getConfiguration and getStoredConfiguration read the
 * saved file back. nukeStoredConfig clears the file and resets those preference values when the
 * current tenant's key differs from the stored one, so a switch to another tenant starts with no
 * configuration.
 */
package app.prepping

import android.content.Context
import android.text.TextUtils
import app.accounts.TenantRepository
import app.preferences.AppPreferences
import app.util4.BrandFlags
import app.util4.ConfigFileStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bridabex.goops.configuration.ConfigurationModel
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.subventory.SubWayApplication

class ConfigurationRepository {
    companion object ConfigurationManager {

        fun nukeStoredConfig(context: Context) {
            // When there is no current tenant, nothing is cleared and the stored key stays as it
            // is.
            if (TenantRepository.getCurrentTenant(context) != null) {
                val storedKey = TenantRepository.getStoredKey(context)
                val currentKey = TenantRepository.getCurrentTenant(context)?.getKey()
                if (storedKey != currentKey) {
                    ConfigFileStore.deleteGoOpsConfiguration(context)
                    AppPreferences.getInstance(context).configurationStatus = false
                    AppPreferences.getInstance(context).setConfigurationDate(0)
                    // Storing the new key means the reset runs once per tenant change, not on
                    // every call.
                    TenantRepository.setStoredKey(context, TenantRepository.getCurrentTenant(context)?.getKey())
                }
            }
        }

        fun getStoredConfiguration(context: Context): ConfigurationModel {
            val modelAsString = ConfigFileStore.readGoOpsConfiguration(context)
            // An empty file gives a default model instead of null.
            return if (modelAsString.isNotEmpty()) {
                Gson().fromJson<ConfigurationModel>(
                    modelAsString,
                    object : TypeToken<ConfigurationModel>() {}.type)
            } else {
                ConfigurationModel()
            }
        }

        /**
         * Returns whether a usable model was found, together with the model. A model passed in
         * takes priority and counts as found. Otherwise the file is read only when
         * configurationStatus is set, and a false flag or an empty file gives false with a default
         * model. The parsed result can still be null, so the model type stays nullable.
         */
        fun getConfiguration(
            context: Context,
            configurationModel: ConfigurationModel?
        ): Pair<Boolean, ConfigurationModel?> {
            var c_model: ConfigurationModel?
            val shouldUpdate: Boolean
            if (configurationModel != null) {
                c_model = configurationModel

                shouldUpdate = true
            } else {
                var isConfigured = AppPreferences.getInstance(context).configurationStatus
                if (isConfigured) {
                    val modelAsString = ConfigFileStore.readGoOpsConfiguration(context)
                    if (!TextUtils.isEmpty(modelAsString)) {
                        c_model = Gson().fromJson(
                            modelAsString,
                            object : TypeToken<ConfigurationModel?>() {}.type)
                        shouldUpdate = true
                    } else {
                        c_model = ConfigurationModel()
                        shouldUpdate = false
                    }
                } else {
                    c_model = ConfigurationModel()
                    shouldUpdate = false
                }
            }
            return Pair(shouldUpdate, c_model)
        }

        fun importConfiguration(context: Context, brand: String, tenantId: String? = null): ConfigurationModel? {
            val brandModel = Gson().fromJson<ConfigurationModel?>(
                brand,
                object : TypeToken<ConfigurationModel?>() {}.type)
            // Media sync runs only when no user is logged in and the brand JSON carries media
            // data.
            if (!BrandFlags.isUserLoggedIn){
                brandModel?.mediaModule?.json?.let {
                    KioskMediaSync.syncMedia(context,
                        it,
                        AppDatabase.getAppDatabase(context).nomeMediaCategoryDao(),
                        AppDatabase.getAppDatabase(context).nomeMediaDao(),
                        tenantId,
                        StoreManager.getStoreNumber(SubWayApplication.getAppContext())
                    )
                }
            }
            // This saves and marks the app configured only when parsing gave a model.
            if (brandModel != null) saveConfigurationLocally(context, brandModel)

            //  We need to update the custom labels as well
            val customLabelsData = brandModel?.customLabels?.json ?: ArrayList()
            // Labels are saved even when the brand string did not parse; in that case an empty
            // list is passed.
            ConfigFileStore.saveStoreCustomLabels(context, customLabelsData)
            return brandModel
        }

        /**
         * The status flag and the date are set after the file write, so configurationStatus is not
         * set to true by this method until the write call has returned.
         */
        private fun saveConfigurationLocally(context: Context, configModel: ConfigurationModel?) {
            ConfigFileStore.saveGoOpsConfiguration(Gson().toJson(configModel), context)

            AppPreferences.getInstance(context).configurationStatus = true
            AppPreferences.getInstance(context).setConfigurationDate(System.currentTimeMillis())
        }
    }
}
