package app.prepping

import android.content.Context
import app.api.ApiClientFactory
import app.api.ApiService
import app.events.EventBus
import app.preferences.AppPreferences
import app.printer3.LogoutEvent
import app.util2.AppPreferences as AppInstanceIdProvider
import app.util2.AppLogger
import app.util2.AppMode
import app.util2.TokenStore
import app.util2.Utilities
import com.bridabex.goops.configuration.ConfigurationModel
import com.bridabex.goops.configuration.ConfigurationModelWrapper
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.database.entity.sync.LicensingModuleWrapper
import com.bridabex.goops.entity.RetrofitResponse
import com.bridabex.goops.entity.TenantGoOps
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Manages retrieval of licensing information and the JSON configuration
 * for a Store.
 *
 * This class coordinates between [ApiService], local persistence ([AppPreferences]),
 * and [EventBus] to deliver updated licensing and configuration data to registered listeners.
 *
 * It also logs the user out when the license changes to a prep-only license.
 */
class LicensingConfigManager(
        context: Context
    ) {
    /**
     * Readable from outside so ConfigurationCallback can reach the context through the manager.
     */
    var context: Context = context
        private set
    /**
     * Null when ApiClientFactory provides no API; both fetches then make no request.
     */
    private val apiService: ApiService?
    private val storeNumber: String?

    /**
     * Defines a contract for receiving results from the module configuration fetch request.
     *
     * @see ConfigurationModel for the structure of JSON configuration model.
     */
    interface ConfigurationListener {
        /**
         * Invoked when the configuration is successfully retrieved.
         *
         * @param configInfo The parsed [ConfigurationModel].
         */
        fun onSuccess(configInfo: ConfigurationModel?)

        /**
         * Invoked when the configuration fetch fails.
         *
         * @param error A human-readable error describing the failure.
         */
        fun onError(error: String?)
    }

    /**
     * Defines a contract for receiving results from the licensing information fetch request.
     *
     */
    interface LicensingListener {
        /**
         * Invoked when the licensing data is successfully retrieved and processed.
         *
         * @param licensingInfo The [LicensingModuleWrapper] object returned by the API.
         */
        fun onSuccess(licensingInfo: LicensingModuleWrapper?)

        /**
         * Invoked when the licensing fetch fails
         *
         * @param error A human-readable error describing the failure 
         */
        fun onError(error: String?)
    }

    /**
     * Initializes a new instance of [LicensingConfigManager].
     *
     * @param context The application or activity context used for tenant configuration,
     *                token access, shared preferences, and app instance ID retrieval.
     */
    init {
        this.apiService = ApiClientFactory(context, AppMode.DEFAULT).getApi()
        // The store number is read once here, so a later store change is not seen by this
        // instance.
        this.storeNumber = StoreManager.getStoreNumber(context)
    }

    /**
     * Fetches the JSON-based application configuration from the API.
     *
     * @param listener The listener to notify success or error during the configuration load.
     */
    fun loadConfiguration(listener: ConfigurationListener?) {
        val instance = AppPreferences.getInstance(context)
        // Without a token no request is made and the listener gets no callback, only a log entry.
        val token = TokenStore.loadSubventoryToken(context).getValueData()
        if (token != null) {
            val appInstanceId: String
            val tenantGoOps: TenantGoOps?
            var response: Call<ConfigurationModelWrapper>? = null
            appInstanceId = AppInstanceIdProvider.getInstance(context).getAppInstanceId(context)
            tenantGoOps = TenantGoOpsLoader.loadTenantGoOps(context)

            if (tenantGoOps != null && tenantGoOps.key != null) {
                if (apiService != null) {
                    // Sending the saved ETag lets the server answer 304, which
                    // ConfigurationCallback handles by loading the saved configuration.
                    response = apiService.getAppSettings(
                        instance.jsonConfigurationEtag,
                        Utilities.getAppBuild(context),
                        token,
                        appInstanceId,
                        Utilities.getApiVersionForTenant(tenantGoOps.key!!),
                        storeNumber ?: ""
                    )
                }
                response?.enqueue(ConfigurationCallback(listener, this, instance))
            }
            // Reached when the tenant, its key or the API service is missing; all three are
            // reported to the listener as an invalid tenant.
            if (response == null) {
                if (listener != null) {
                    listener.onError("Invalid tenant Id")
                }
                AppLogger.logScreenEvent(
                    "Failed to get Json configuration",
                    this.javaClass.simpleName,
                    ""
                )
            }
        }
        if (token == null) {
            AppLogger.logScreenEvent("Failed to get Json configuration", this.javaClass.simpleName, "")
        }
    }

    /**
     * Fetches the current licensing information for the Store.
     *
     * This method requests the licensing API endpoint using the Store number.
     * It also handles changes in the lite version flag and may trigger a logout
     * if a license type change is detected.
     *
     * If no logout is needed, the parsed licensing information is returned to the caller
     * and a [LogoutEvent] is posted to the [EventBus].
     *
     * @param listener The listener that receives the success or error callback for this operation.
     */
    fun fetchLicensingInfo(listener: LicensingListener?) {
        // With no API service nothing is enqueued and the listener is never called.
        val response = if (apiService != null) apiService.getLicenses(storeNumber ?: "") else null
        response?.enqueue(object : Callback<RetrofitResponse<LicensingModuleWrapper>> {
            override fun onResponse(
                call: Call<RetrofitResponse<LicensingModuleWrapper>>?,
                response: Response<RetrofitResponse<LicensingModuleWrapper>>?
            ) {
                val prefs = AppPreferences.getInstance(
                    context
                )
                val wrapper = response?.body()
                val licensingInfo = wrapper?.results
                val isLiteVersionSaved = prefs.isLiteVersion
                // This is null when the body, results or licensing info is missing; the true/false
                // comparisons below then fall to the else branch, which passes null results to
                // onSuccess.
                val isNewLiteVersion = licensingInfo?.licensingInfo?.prepOnlyLicense
                // The license is stored before the logout decision, so it is kept even when the
                // user is logged out.
                LicensingInfo.storeLicenseInfoFromApi(context, licensingInfo?.licensingInfo)
                //If the new license is prep only while the app is not in lite mode,
                //or lite mode was set before the license was checked, the user is logged out
                if (isLiteVersionSaved == false && isNewLiteVersion == true) {
                    AppLogger.logScreenEvent(
                        "Logging out: Got newLiteVersion = " + isNewLiteVersion + " while isLiteVersion = " + isLiteVersionSaved,
                        LicensingConfigManager::class.java.simpleName,
                        ""
                    )
                    Utilities.logout(context, true)
                } else if (isLiteVersionSaved == true && isNewLiteVersion == true && !prefs.isLiteVersionChecked) {
                    AppLogger.logScreenEvent(
                        "Logging out: License lite was true in the json before user updated the app so need to log out",
                        LicensingConfigManager::class.java.simpleName,
                        ""
                    )
                    Utilities.logout(context, true)
                } else {
                    // The listener is not called on either logout path.
                    if (listener != null) listener.onSuccess(licensingInfo)
                    val eventBusInstance = EventBus.instance
                    eventBusInstance?.post(LogoutEvent())
                }
                // Set after every response, including logouts, so the second logout case cannot
                // repeat once a response has been handled.
                prefs.isLiteVersionChecked = true
            }

            override fun onFailure(
                call: Call<RetrofitResponse<LicensingModuleWrapper>>?,
                t: Throwable?
            ) {
                // On failure the checked flag stays unset, so the next successful response can
                // still trigger the second logout case.
                if (listener != null) listener.onError("Failed to get licensing info")
            }
        })
    }
}
