/*
 * Talks to the portal backend for a kiosk terminal: it builds an authenticated PortalService, runs
 * per-module sync requests for Labeling, Timers and Settings, and turns each API outcome into a
 * SyncResult. The sync path checks the token, swaps the registration id when one is pending,
 * applies settings-driven side effects, maps portal status and error codes to logout or failure
 * results, and refreshes the token on a 401 before retrying. Received entities are written through
 * the DAOs on the IO dispatcher by save methods that return a Deferred. Preferences hold the
 * per-module etags, failure counters and header flags that these methods share, and
 * application-level static flags gate the foreign-key failure email.
 */
package app.prepping

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.database.entity.sync.LicensingModuleConfiguration
import com.bridabex.goops.database.entity.sync.portal.PortalData
import com.bridabex.goops.database.entity.sync.portal.PortalService
import com.bridabex.goops.database.entity.sync.settings.PortalSettingsData
import com.bridabex.goops.database.kiosk.NomeCategory
import com.bridabex.goops.database.kiosk.NomeFonts
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.NomeItemRecipeAssoc
import com.bridabex.goops.database.kiosk.NomeItemRecipeSizeAssoc
import com.bridabex.goops.database.kiosk.NomeLabelSizeAssoc
import com.bridabex.goops.database.kiosk.NomeLabelSizeDows
import com.bridabex.goops.database.kiosk.NomeLabelSizes
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.database.kiosk.NomeRecipe
import com.bridabex.goops.database.kiosk.NomeSettings
import com.bridabex.goops.database.kiosk.dao.NomeCategoryDao
import com.bridabex.goops.database.kiosk.dao.NomeCustomFieldsDao
import com.bridabex.goops.database.kiosk.dao.NomeItemDao
import com.bridabex.goops.database.kiosk.dao.NomeItemRecipeAssocDao
import com.bridabex.goops.database.kiosk.dao.NomeItemRecipeSizeAssocDao
import com.bridabex.goops.database.kiosk.dao.NomeLabelSizesAssocDao
import com.bridabex.goops.database.kiosk.dao.NomeRecipeDao
import com.bridabex.goops.nome.models.PortalResponse
import com.bridabex.goops.nome.models.RefreshTokenRequest
import com.bridabex.goops.nome.models.StoreDetails
import com.bridabex.goops.nome.models.TokenRefreshModel
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.subventory.services.SupportLogSender
import com.bridabex.subops.R
import app.api.ApiClientFactory
import app.device2.DeviceIdHelper
import app.device2.NomeManager
import app.events.AppEventBus
import app.preferences.AppPreferences
import app.preferences.EnvironmentMode
import app.printer3.MessageHolder
import app.readiness.RequirementLevel
import app.roles.NomeUserDao
import app.styleable.NomeSettingsCache
import app.util2.AppLogger
import app.util2.AppMode
import app.util2.TokenStore
import app.util4.TerminalPrefs
import app.util2.Utilities
import app.repository.EmailRepository
import download.ApiClients
import download.PortalApi
import retrofit2.Response
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.util2.logFormatted
import app.util2.logScreenEvent
import com.bridabex.goops.nome.models.CommonPortalModel
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback

/**
 * Handles the data with the portal
 */
open class PortalDataManager(context: Context, appDatabase: AppDatabase) {

    /**
     * Held for the manager's lifetime and read by every request, preference and string-resource
     * lookup; the setter is private, and nothing in this class assigns it after construction.
     */
    var context: Context = context
        private set
    /**
     * Preference store for per-module etags, sync error codes, foreign-key failure counters and
     * header-failure flags; sync, syncRequest and handleForeignKeyFailureCount all read and write
     * it, so their results depend on what earlier syncs left there.
     */
    val preferences: AppPreferences = AppPreferences.getInstance(context)

    // Dao
    protected val usersDao: NomeUserDao = appDatabase.nomeUsersDao()
    /**
     * These private DAOs are touched only by the label and font save methods below, while the
     * protected ones are also reachable from subclasses and through the read-only properties near
     * the end of the class.
     */
    private val labelSizesAssocDao: NomeLabelSizesAssocDao = appDatabase.nomeLabelSizesAssoc()
    private val labelSizeDowsDao = appDatabase.nomeLabelSizeDowsDao()
    private val labelTemplateDao = appDatabase.nomeLabelTemplateDao()
    private val labelSizesDao = appDatabase.nomeLabelSizesDao()
    private val fontsDao = appDatabase.nomeFontsDao()
    protected val categoryDao = appDatabase.nomeCategoryDao()
    protected val itemDao = appDatabase.nomeItemDao()
    protected val recipeDao = appDatabase.nomeRecipeDao()
    protected val itemRecipeAssocDao = appDatabase.nomeItemRecipeAssocDao()
    protected val itemRecipeSizeAssocDao = appDatabase.nomeItemRecipeSizeAssocDao()
    protected val customFieldsDao = appDatabase.nomeCustomFieldsDao()

    /**
     * Captured once when the manager is created, so user lookups and stamped label sizes keep this
     * store number even if the application's current store changes afterwards.
     */
    protected val storeNumber: String = SubWayApplication.getCurrentStoreNumber()
    val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    /**
     * IO dispatcher shared by the API call wrapper and by every async DAO write, keeping network
     * and database work off the main thread.
     */
    val dispatcher = Dispatchers.IO
    /**
     * The scope defaults to Main, but each save method passes dispatcher to async, so the inserts
     * themselves run on IO; callers get a Deferred and must await it to know the write finished or
     * to receive its exception.
     */
    protected val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    // --------------------------------- General Methods --------------------------------------------------------------

    fun getPortalService(syncFailureHeader: Boolean? = false): PortalService? {
        // Builds an authenticated portal service from the stored token, the device serial and the
        // tenant key. It returns null when no serial is available; sync then returns a failed
        // result, and resetAccessCode, resetMasterAccessCode, changeStore and getStoreInfo return
        // without ever invoking their callback.
        AppLogger.logScreenEvent("Getting portal service...", PortalDataManager::class.java.simpleName, "")
        // the service can only be created when the device has a serial number
        val serialNumber = DeviceIdHelper.getSerialNumber(context)
        return if (serialNumber != null) {
            // The tenant key may be null when no tenant is loaded; syncFailureHeader is passed
            // through unchanged, and only updateSyncFailureHeader passes a caller-chosen value,
            // while the other callers use the default false.
            PortalService.create(context, TokenStore.loadToken(context).valueData,
                serialNumber, TenantGoOpsLoader.loadTenantGoOps(context)?.key, syncFailureHeader)
        } else {
            null
        }

    }

    /**
     * Request body for a module sync: epochDate carries the module's stored etag as a string, so a
     * module whose etag was set to "0" sends "0" here; for an etag "abc" the body is
     * {"epochDate":"abc","includeRemaining":true,"includeAppCreatedUsers":true,"VersionNumber":2}.
     */
    private fun buildEpochDateJson(etag: String): JsonObject {
        val json = JsonObject()
        json.addProperty("epochDate", etag)
        json.addProperty("includeRemaining", true)
        json.addProperty("includeAppCreatedUsers", true)
        json.addProperty("VersionNumber", 2)
        AppLogger.logFormatted("[epochDateAssignToJson]: $json")
        return json
    }

    /**
     * Body for swapSerialRequest; when the device has no serial number, Gson stores deviceId as
     * JSON null rather than omitting the property.
     */
    private fun buildDeviceIdJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("deviceId", DeviceIdHelper.getSerialNumber(context))
        return json
    }

    /**
     * Only the serial number is written to the log; the refresh token goes into the body but is
     * kept out of the log line.
     */
    private fun buildRefreshTokenJson(tokenRequest: RefreshTokenRequest): JsonObject {
        val json = JsonObject()
        json.addProperty("serialNumber", tokenRequest.serialNumber)
        json.addProperty("refreshToken", tokenRequest.refreshToken)
        AppLogger.logFormatted("[tokenAssignToJson]: serialNumber=${tokenRequest.serialNumber}")
        return json
    }

    /**
     * Copies the portal's UI and behaviour flags into terminal preferences. Each flag is looked up
     * by id; a missing setting, a null value or any value other than "true" in any letter case
     * stores false, so "TRUE" gives true while "1" or "yes" gives false. sync calls this for every
     * Settings response that carries a settings list, before the store-number check, so these
     * flags are written even when that check leads to a logout.
     */
    private fun saveConfigurationSettings(settingsArray: ArrayList<NomeSettings>) {
        AppLogger.logScreenEvent("Saving configuration settings", "Sync", "")
        val currentPrefs = TerminalPrefs.get2(context)

        var setting: NomeSettings? = settingsArray.find { "CollapseCategoriesInLabeling" == it.id }
        currentPrefs.setBoolean("PREFS_KIOSK_CATEGORIES_COLLAPSED_CONFIG", setting?.value?.toBoolean() ?: false)

        setting = settingsArray.find { "CollapseCategoriesInMedia" == it.id }
        currentPrefs.setBoolean("PREFS_MEDIA_CATEGORIES_COLLAPSED_CONFIG", setting?.value?.toBoolean() ?: false)

        setting = settingsArray.find { "ClearSearchAfterPrint" == it.id }
        currentPrefs.setBoolean("PREFS_LABELING_CLEAR_SEARCH", setting?.value?.toBoolean() ?: false)

        setting = settingsArray.find { "AutoSendLogsOnException" == it.id }
        currentPrefs.setBoolean("PREFS_SEND_LOGS_ON_SYNC_FAILURE", setting?.value?.toBoolean() ?: false)

        setting = settingsArray.find { "RequirePinForUsers" == it.id }
        val isPinEnforced = setting?.value?.toBoolean() ?: false
        currentPrefs.setBoolean("PREFS_USER_MANAGEMENT_ENFORCE_PIN_CONFIG", isPinEnforced)

        // Default PINs are set only when enforcement is on; nothing here clears PINs when the flag
        // comes back false.
        if (isPinEnforced) {
            Utilities.setDefaultPins(context)
        }

        setting = settingsArray.find { "HasScaleModels" == it.id }
        currentPrefs.setBoolean("PREFS_HAS_SCALE_MODELS", setting?.value?.toBoolean() ?: false)
    }

    // --------------------------------- Handling data changes --------------------------------------------------------
    private fun handleFullSyncSetting(settingsArray: ArrayList<NomeSettings>?): Boolean {
        // checking if there is a fullSync setting and if so, will reset the etags
        val setting: NomeSettings? = settingsArray?.find { "fullSync" == it.id }

        // Returns true only for a present fullSync setting whose value parses as true; in that
        // case every etag is reset through preferences.resetEtags and sync answers with
        // shouldRestart, so later syncs send whatever values resetEtags stored. An absent setting,
        // a null value or "false" returns false and leaves the etags untouched.
        setting?.let {
            val value = it.value?.toBoolean() ?:false
            if (value) {
                AppLogger.logFormatted("Full Sync received from portal" )
                preferences.resetEtags()
                AppLogger.logFormatted("Etags have been reset to 0" )
                return true
            } else {
                return false
            }
        }
        return false
    }


    /**
     * Sends a support email with the device serial when the portal asks for logs. The fetchLogs
     * entry is removed from the passed list in place, so any later scan of the same list no longer
     * finds it; only a value parsing as true sends the email, and a missing serial contributes an
     * empty string after the resource prefix.
     */
    private fun handleFetchLogsSetting(settingsArray: ArrayList<NomeSettings>?) {
        // checking if there is a fetchLogs setting and if so, will send the logs
        val setting: NomeSettings? = settingsArray?.find { "fetchLogs" == it.id }

        setting?.let {
            settingsArray?.remove(setting)
            val value = setting.value?.toBoolean()
            if (value == true) {
                val serialNumber = context.getString(R.string.fetch_logs_serial_number).plus(DeviceIdHelper.getSerialNumber(context) ?: "")
                SupportLogSender.getInstance(context).sendSupportEmail(context.getString(R.string.fetch_logs_from_field),
                    "", "",
                    context.getString(R.string.fetch_logs_subject_field),
                    serialNumber
                )
            }
        }
    }

    /**
     * Clears local settings through Utilities when clearAppData parses as true; absent, null or
     * false values change nothing. sync calls it after the settings were saved to
     * NomeSettingsCache and after any logout.
     */
    private fun applyClearAppDataSetting(settingsArray: ArrayList<NomeSettings>?) {
        // checking if there is a clearAppData setting and if so, will clear the app data
        val setting: NomeSettings? = settingsArray?.find { "clearAppData" == it.id }

        setting?.let {
            val value = it.value?.toBoolean() ?: false
            if (value) {
                Utilities.clearLocalSettings(context)
            }
        }
    }

    /**
     * Returns true only when both the synced and the cached storeNumber exist and differ ignoring
     * case: "S12" against "s12" is no mismatch, "S12" against "S13" is one, and a missing value on
     * either side counts as no mismatch.
     */
    private fun checkStoreNumberMismatch(settingsArray: ArrayList<NomeSettings>): Boolean {
        val setting = settingsArray.find { "storeNumber" == it.id }
        var storeNumberChanged = false
        setting?.let {
            val sync_storeNumber = it.value
            val local_store_number = NomeSettingsCache.getSetting("storeNumber")

            if (local_store_number != null && sync_storeNumber != null) {
                if (!sync_storeNumber.equals(local_store_number, ignoreCase =true)) {
                    AppLogger.logScreenEvent(
                        "Location number saved in the app is different than the one in the sync. Logging out", "Sync",
                        "[currentStoreNumber $local_store_number | storeNumberSync $sync_storeNumber]"
                    )
                    storeNumberChanged = true
                }
            }
        }
        return storeNumberChanged
    }

    /**
     * Resets the cache through Utilities.resetVeCache when consumeAdvancedOpsChecklist differs
     * between the cached settings and this sync, and only when the master setting equals SERVER
     * ignoring case. It must run before NomeSettingsCache.saveSettings, because the old value is
     * read from that cache. Example: a cached null counts as false and a new "True" gives true, so
     * the values differ and the cache is reset; a new setting with a null value gives null, which
     * also differs from false.
     */
    private fun checkAdvancedOpsChecklist(settingsArray: ArrayList<NomeSettings>) {
        val environment = UserDefaultManager.masterSetting
        if (!environment.equals(EnvironmentMode.SERVER.name, ignoreCase = true)) {
            return
        }

        val consumeSetting = settingsArray.find { "consumeAdvancedOpsChecklist" == it.id }

        consumeSetting?.let {
            val oldValue = (NomeSettingsCache.getSetting("consumeAdvancedOpsChecklist")?.lowercase(Locale.US) ?: "false").equals("true", ignoreCase = true)
            val newValue = consumeSetting.value?.equals("true", ignoreCase = true)

            if(oldValue != newValue) {
                Utilities.resetVeCache()
            }
        }
    }

    // --------------------------------- Requests --------------------------------------------------------------------

    suspend fun updateSyncFailureHeader(syncFailureHeader: Boolean, module: SyncModule) {
        // Rebuilds the portal service with the given failure-header flag and sends the
        // successful-sync request for the module through the ApiClientFactory wrapper; the
        // wrapper's result is not inspected, and a null service (no serial) is handed on as is.
        Log.e("syncFailureHeader", syncFailureHeader.toString())
        val portalService = getPortalService(syncFailureHeader)
        ApiClientFactory.safeApiCall(
            dispatcher,
            SuccessfulSyncRequest(
                portal = portalService,
                dataManager = this,
                syncModule = module
            )
        )
    }

    /**
     * Registers the stored deviceRegistrationID with the portal instead of syncing data. The
     * service is built with that stored id as its serial, and the outcome is mapped to a
     * SyncResult: body status codes 205, 207, 209 and 216 log the user out with a specific
     * message, HTTP 401 refreshes the token and retries this method, and every other path returns
     * a failed result.
     */
    private suspend fun swapRegistrationId(module: SyncModule): SyncResult {
        AppLogger.logScreenEvent("swapRegistrationId entered", NomeManager::class.java.simpleName, "")
        // The id comes from terminal preferences; the same value is forwarded to refreshToken on a
        // 401, so the retry after the refresh targets the same id.
        val intSn = TerminalPrefs.get2(context).getString("deviceRegistrationID", "")
        val portalService = PortalService.create(context, TokenStore.loadToken(context).valueData,
            intSn, TenantGoOpsLoader.loadTenantGoOps(context)?.key)
        val result = ApiClientFactory.safeApiCall(
            dispatcher,
            SwapSerialRequest(
                portal = portalService,
                dataManager = this,
                intSn = intSn
            )
        )

        when (result) {
            is ApiClientFactory.ApiResult.Success<*> -> {
                Log.i("swapRegistrationId","Success")
                // Generic arguments are erased, so only the Response type is checked at runtime
                // here; a different body type would only fail at the body cast below.
                val response = result.value as Response<PortalResponse<out PortalData>>
                Log.i("swapRegistrationId","Success $response")
                val portalResponse = response.body() as PortalResponse<out PortalData>?

                // checking if there is some error code in the json
                if (portalResponse?.statusCode == 205) {
                    AppLogger.logScreenEvent(
                        "swapRegistrationId - Device is no longer assigned to a location", PortalDataManager::class.java.simpleName, ""
                    )
                    Utilities.logoutUserWithOptions(context, true)
                    return SyncResult(failed = true, errorMessage = context.getString(R.string.terminal_no_longer_assigned))
                }
                if (portalResponse?.statusCode == 207) {
                    AppLogger.logScreenEvent(
                        "swapRegistrationId- Device is no longer active", PortalDataManager::class.java.simpleName, ""
                    )
                    Utilities.logoutUserWithOptions(context, false)
                    return SyncResult(failed = true, errorMessage = context.getString(R.string.terminal_is_no_longer_active))
                }

                if (portalResponse?.statusCode == 209) {
                    AppLogger.logScreenEvent(
                        "swapRegistrationId- Device is assigned to a new location", PortalDataManager::class.java.simpleName, ""
                    )
                    Utilities.logoutUserWithOptions(context, true)
                    return SyncResult(
                        failed = true,
                        errorMessage = context.getString(R.string.terminal_assigned_to_new_location)
                    )
                }

                if (portalResponse?.statusCode == 216) {
                    AppLogger.logScreenEvent(
                        "swapRegistrationId - Device is deleted from portal", PortalDataManager::class.java.simpleName, ""
                    )
                    Utilities.logoutUserWithOptions(context, true)
                    return SyncResult(
                        failed = true,
                        errorMessage = context.getString(R.string.terminal_deleted_from_portal)
                    )

                }
                // Reached only when none of the body codes above matched. For HTTP 200, a body
                // status of 500 stores the internal-error message and fails; any other 200 body is
                // logged as a server error and logs the user out with false. HTTP 401 goes to
                // refreshToken with isNomeSync false, which on success calls this method again.
                // Any other HTTP code falls through to the failed result at the end.
                when (response.code()) {
                    200 -> {
                        AppLogger.logScreenEvent(
                            "${module.moduleName} swapRegistrationId - response code 200", PortalDataManager::class.java.simpleName, ""
                        )
                        if (portalResponse?.statusCode == 500) {
                            AppLogger.logScreenEvent(
                                "${module.moduleName} sync - response code ${portalResponse?.statusCode}", PortalDataManager::class.java.simpleName, "Internal Error 500"
                            )
                            preferences.setSyncDbErrorMessage(R.string.internal_error_500)
                            return SyncResult(failed = true, errorMessage = context.getString(R.string.internal_error_500))
                        }
                        AppLogger.logScreenEvent(
                            "Nome sync server error", PortalDataManager::class.java.simpleName, "in swapRegistrationId error" + response.code() + " " + result
                        )

                        AppLogger.logScreenEvent(
                            "Logout fired due to the following error", PortalDataManager::class.java.simpleName, "in swapRegistrationId error" + response.code() + " " + result
                        )
                        Utilities.logoutUserWithOptions(context, false)
                        return SyncResult(failed = true)
                    }
                    401 -> {
                        AppLogger.logScreenEvent("${module.moduleName} swapRegistrationId - need to refresh the token", PortalDataManager::class.java.simpleName, "")
                        return refreshToken(context, intSn, false, module)
                    }
                }
            }

            is ApiClientFactory.ApiResult.GenericError -> {
                // Wrapper-level failures end the swap without a logout: a generic error or a
                // network error returns failed and a cancellation returns canceled, letting the
                // caller tell a cancelled call from a failed one.
                Log.i("swapRegistrationId","GenericError")
                return SyncResult(failed = true)
            }

            is ApiClientFactory.ApiResult.CancellationError -> {
                Log.i("swapRegistrationId","CancellationError")
                return SyncResult(canceled = true)
            }

            is ApiClientFactory.ApiResult.NetworkError -> {
                Log.i("swapRegistrationId","failure internet connection")
                AppLogger.logScreenEvent("swapRegistrationId failed", PortalDataManager::class.java.simpleName, result.exception.printStackTrace().toString())
                return SyncResult(failed = true)
            }
        }

        return SyncResult(failed = true)
    }

    /**
     * Exchanges the stored refresh token for new tokens and then repeats the step that got the
     * 401: sync when isNomeSync is true, swapRegistrationId otherwise. Returns failed at once when
     * no PortalApi client can be created for the context. The retry is a fresh call, so a second
     * 401 inside it triggers another refresh.
     */
    private suspend fun refreshToken(context: Context, serialNumber: String?, isNomeSync: Boolean, module: SyncModule): SyncResult {
        val api = ApiClients.forContext(context)?.create(PortalApi::class.java)
            ?: return SyncResult(failed = true)

        // The serial passed in is the device serial when called from sync or the stored
        // registration id when called from swapRegistrationId, paired here with the refresh token
        // from TokenStore.
        val tokenRequest = RefreshTokenRequest(serialNumber, TokenStore.loadRefreshToken(context).valueData)

        val result = ApiClientFactory.safeApiCall(
            dispatcher,
            RefreshTokenRequest2(
                api = api,
                serialNumber = serialNumber,
                dataManager = this,
                tokenRequest = tokenRequest
            )
        )

        when (result) {
            is ApiClientFactory.ApiResult.Success<*> -> {
                val response = result.value as Response<PortalResponse<out PortalData>>
                AppLogger.logScreenEvent("Refreshing token", PortalDataManager::class.java.simpleName, "")
                val statusCode = response.body()?.statusCode

                // Body status 202 is the only success: both tokens are saved from the results,
                // then the operator session length is set from the token's valid duration, falling
                // back to 3600 when Utilities returns null. Saving happens before the retry, so
                // the retried call loads the new token when it builds its service.
                if (statusCode == 202) {
                    AppLogger.logScreenEvent("Refreshing token - Received code from server: 202", PortalDataManager::class.java.simpleName, "")
                    AppLogger.logScreenEvent("Token received: ${(response.body()?.results as TokenRefreshModel?)?.token != null}", "", "")
                    AppLogger.logScreenEvent("Refresh Token received: ${(response.body()?.results as TokenRefreshModel?)?.refreshToken != null}", "", "")
                    // save token and refresh token
                    Log.e("new tokens", "statusCode = ${response.body()?.statusCode}")
                    TokenStore.loadToken(context).saveToken(context, (response.body()?.results as TokenRefreshModel?)?.token)
                    TokenStore.loadRefreshToken(context).saveRefreshToken(context, (response.body()?.results as TokenRefreshModel?)?.refreshToken)
                    preferences.setOperatorSessionLength(Utilities.getTokenValidDuration(context) ?: 3600L)

                    return if (!isNomeSync)
                        swapRegistrationId(module)
                    else
                        sync(module)

                } else if (statusCode == 200) {
                    // With body status 200, error codes 207, 209, 204, 203, 409 and 1208 produce
                    // errorMessage "LOGOUT" together with the code, the same shape sync returns
                    // for an invalid refresh token; any other error code, including null, produces
                    // "Error token Expired".
                    val errorCode = response.body()?.errorCode
                    if (listOf(207, 209, 204, 203, 409, 1208).contains(errorCode)) {
                        AppLogger.logScreenEvent("Refreshing token - Received code from server: $statusCode  & $errorCode}", PortalDataManager::class.java.simpleName, "")
                        return SyncResult(failed = true, errorMessage = "LOGOUT", errorCode = response.body()?.errorCode)
                    } else {
                        AppLogger.logScreenEvent("Refreshing token - Received code from server:  $statusCode & $errorCode}", PortalDataManager::class.java.simpleName, "")
                        return SyncResult(failed = true, errorMessage = "Error token Expired")
                    }
                } else {
                    // Any other status, including a missing body, is reported as an expired token
                    // without a logout code.
                    AppLogger.logScreenEvent("Refreshing token - Received code from server:  $statusCode}", PortalDataManager::class.java.simpleName, "")
                    return SyncResult(failed = true, errorMessage = "Error token Expired")
                }

            }

            is ApiClientFactory.ApiResult.GenericError -> {
                // Wrapper failures also map to "Error token Expired", except cancellation, which
                // returns canceled so it is not taken for a token problem.
                AppLogger.logScreenEvent("Refreshing token - Received code from server:  ${result.code}}", PortalDataManager::class.java.simpleName, "")
                return SyncResult(failed = true, errorMessage = "Error token Expired")
            }

            is ApiClientFactory.ApiResult.CancellationError -> {
                AppLogger.logScreenEvent("Refreshing token - Canceled", PortalDataManager::class.java.simpleName, "")
                return SyncResult(canceled = true)
            }

            is ApiClientFactory.ApiResult.NetworkError -> {
                Log.d("${module.moduleName} sync", "unable to refresh token ")
                AppLogger.logScreenEvent("Refreshing token failed - network error", PortalDataManager::class.java.simpleName, "")
                return SyncResult(failed = true, errorMessage = "Error token Expired")
            }
        }

    }

    /**
     * Runs one portal sync for the module and returns a SyncResult for the caller to act on. The
     * steps run in order: token validity check, optional registration-id swap, the sync request,
     * logging, storing the body error code, Settings side effects, body error codes, and finally
     * the HTTP code. Only an HTTP 200 whose body status is not 500 returns the response and its
     * Etag; each early return skips every later step.
     */
    suspend fun sync(module: SyncModule): SyncResult {

        AppLogger.logScreenEvent("Syncing in progress...", PortalDataManager::class.java.simpleName, "")

        // checking to make sure that haven't been away so long that we need to do a login again
        // and not a refresh in the backend
        if (!Utilities.isNomeTokenValid(context)) {
            AppLogger.logFormatted("Refresh Token", "refersh token not valid")
            AppLogger.logScreenEvent("Sync - Refresh token is no longer valid", PortalDataManager::class.java.simpleName, "logout the user")
            return SyncResult(failed = true, errorMessage = "LOGOUT", errorCode = 1208)
        }
        AppLogger.logFormatted("Refresh Token", "refresh token valid")

        Date().time

        // with a device serial the registration id is swapped instead of syncing
        val serialNumber = DeviceIdHelper.updateDeviceRegistrationId(context)

        serialNumber?.let {
            return swapRegistrationId(module)
        } ?: run {

            // get the api service
            val portal = getPortalService() ?: return SyncResult(failed = true)

            val response = ApiClientFactory.safeApiCall(
                dispatcher,
                SyncRequest(
                    syncModule = module,
                    portal = portal,
                    dataManager = this
                )
            )
            Log.e("${module.moduleName} sync", response.toString())
            when (response) {

                is ApiClientFactory.ApiResult.Success<*> -> {
                    val innerResponse = response.value as Response<out Any>
                    // The Etag header becomes the eTag of a successful result; a null header also
                    // keeps the response body out of the log.
                    val epochtime = innerResponse.headers().get("Etag")
                    AppLogger.logFormatted("Sync - header: ${innerResponse.raw().headers}")
                    // the full response body is only logged while no foreign key email has been sent for the module

                    val responseLog =
                        if (epochtime != null) {
                        when (module) {
                            SyncModule.Labeling -> {
                                if (!preferences.isForeignKeyEmailSentFlag) {
                                    "Sync - Response from server: ${Gson().toJson(innerResponse.body())}"
                                } else {
                                    "Sync - Response from server - Email sent with all needed details etag = $epochtime"
                                }
                            }
                            SyncModule.Timers -> {
                                if (!preferences.isForeignEmailEtagSentFlag) {
                                    "Sync - Response from server: ${Gson().toJson(innerResponse.body())}"
                                } else {
                                    "Sync - Response from server - Email sent with all needed details etag = $epochtime"
                                }
                            }
                            SyncModule.Settings -> {
                                "Sync - Response from server: ${Gson().toJson(innerResponse.body())}"
                            }
                        }

                    } else {
                            "Sync - Response from server- eTag is null no data changes,not logging all response body"
                    }
                    AppLogger.logFormatted(responseLog)

                    val pPortalResponse = innerResponse.body() as PortalResponse<out PortalData>?

                    val syncErrorCode = pPortalResponse?.errorCode
                    if (syncErrorCode != null) {
                        preferences.setSyncErrorCode(syncErrorCode)
                    } else {
                        preferences.setSyncErrorCode(0)
                    }


                    // Settings side effects run only for the Settings module and only when the
                    // body's results are PortalSettingsData with a non-null settings list.
                    if(module == SyncModule.Settings) {

                        val settingsResponse = pPortalResponse?.results as? PortalSettingsData
                        settingsResponse?.let {
                            it.settingsArray?.let { settingsArray ->

                                saveConfigurationSettings(settingsArray)

                                AppLogger.logScreenEvent("Checking if location number saved locally is the same as the one from the sync", "Sync", "")

                                // Settings are applied when the list is empty, when the store
                                // number matches the cached one, or when the terminal uses a
                                // master location code; otherwise the user is logged out with true
                                // and none of these settings are cached. Example: cached "S12",
                                // synced "S13", no master code → logout.
                                if (settingsArray.isEmpty() || !checkStoreNumberMismatch(settingsArray) || preferences.isMasterLocationCode) {

                                    // checking if there is a settings called UserManagement and saving it locally
                                    val userManagement = settingsArray.find { "UserManagement" == it.id }
                                    // UserManagement must hold an integer string: Integer.parseInt
                                    // throws NumberFormatException on anything else, and that
                                    // exception propagates out of sync.
                                    userManagement?.let {
                                        it.value?.let { value ->
                                            preferences.setUserManagement(Integer.parseInt(value))
                                        }
                                    }

                                    AppLogger.logFormatted("Saving list of settings - it contains ${settingsArray.size} element(s)")

                                    // the checklist is only handled when it is licensed and not marked as coming soon
                                    val licenses: LicensingModuleConfiguration? = LicensingInfo.getLicenses(SubWayApplication.getAppContext())
                                    // The checklist counts as licensed only when it is enabled and
                                    // comingSoon is not true; missing licensing data counts as
                                    // unlicensed.
                                    val isChecklistLicensed = licenses?.checklist?.enabled == true && licenses?.checklist?.comingSoon != true

                                    if (settingsArray.isNotEmpty() && isChecklistLicensed) {
                                        checkAdvancedOpsChecklist(settingsArray)
                                    }

                                    // Saved after checkAdvancedOpsChecklist, which compares
                                    // against the cached value; reversing the order would make the
                                    // old and new values equal, and the cache reset would never
                                    // happen.
                                    NomeSettingsCache.saveSettings(settingsArray)
                                } else {
                                    // location number has changed, log the user out
                                    AppLogger.logFormatted("Store number changed in nome (location number), logging out")
                                    Utilities.logoutUserWithOptions(context, true)
                                }

                                // These run whether or not the store number matched, so a
                                // fetchLogs or clearAppData request is honoured even on the logout
                                // path; fullSync is checked last, and its restart result skips the
                                // error-code handling below.
                                handleFetchLogsSetting(settingsArray)
                                applyClearAppDataSetting(settingsArray)
                                if (handleFullSyncSetting(settingsArray)) {
                                    return SyncResult(shouldRestart = true)
                                }
                            }

                        }
                    }
                    // checking if there is some error code in the json
                    when (pPortalResponse?.errorCode) {

                        // Body error codes are handled before the HTTP code. 205, 207, 209 and 216
                        // post a message on the event bus, log out (with false only for 207) and
                        // return failed with a string resource. 5001 and 217 return failed = false
                        // with no response or eTag, so a non-failed result does not by itself mean
                        // data arrived.
                        205 -> {
                            AppEventBus.getInstance()?.post(MessageHolder("${module.moduleName} sync - Device is no longer assigned to a location"))
                            AppLogger.logScreenEvent("${module.moduleName} sync - Device is no longer assigned to a location", PortalDataManager::class.java.simpleName, "response code = ${pPortalResponse?.errorCode}")
                            Utilities.logoutUserWithOptions(context, true)
                            return SyncResult(failed = true, errorMessage = context.getString(R.string.terminal_no_longer_assigned))
                        }

                        207 -> {
                            AppEventBus.getInstance()?.post(MessageHolder("${module.moduleName} sync - Device is no longer active"))
                            AppLogger.logScreenEvent("${module.moduleName} sync - Device is no longer active", PortalDataManager::class.java.simpleName, "response code = ${pPortalResponse?.errorCode}")
                            Utilities.logoutUserWithOptions(context, false)
                            return SyncResult(failed = true, errorMessage = context.getString(R.string.terminal_is_no_longer_active))
                        }

                        209 -> {
                            AppEventBus.getInstance()?.post(MessageHolder("${module.moduleName} sync - Device is assigned to a new location"))
                            AppLogger.logScreenEvent(
                                "${module.moduleName} sync - Device is assigned to a new location", PortalDataManager::class.java.simpleName, "response code = ${pPortalResponse?.errorCode}"
                            )
                            Utilities.logoutUserWithOptions(context, true)
                            return SyncResult(
                                failed = true,
                                errorMessage = context.getString(R.string.terminal_assigned_to_new_location)
                            )
                        }

                        216 -> {
                            AppEventBus.getInstance()?.post(MessageHolder("${module.moduleName} sync - Device is deleted from portal"))
                            AppLogger.logScreenEvent(
                                "${module.moduleName} sync - Device is deleted from portal", PortalDataManager::class.java.simpleName, "response code = ${pPortalResponse?.errorCode}"
                            )
                            Utilities.logoutUserWithOptions(context, true)
                            return SyncResult(
                                failed = true,
                                errorMessage = context.getString(R.string.terminal_deleted_from_portal)
                            )
                        }

                        5001 -> {
                            AppEventBus.getInstance()?.post(MessageHolder("${module.moduleName} sync - Data not modified,Provided epochtime is greater than last sync datetime"))
                            AppLogger.logScreenEvent("${module.moduleName} sync - Data not modified,Provided epochtime is greater than last sync datetime", PortalDataManager::class.java.simpleName, "response code = ${pPortalResponse?.errorCode}")
                            return SyncResult(failed = false)
                        }

                        217 -> {
                            AppEventBus.getInstance()?.post(MessageHolder("${module.moduleName} sync - Data menu not published"))
                            AppLogger.logScreenEvent("${module.moduleName} sync - Data menu not published", PortalDataManager::class.java.simpleName, "response code = ${pPortalResponse?.errorCode}")
                            return SyncResult(failed = false)
                        }
                    }

                    // HTTP 200 with body status 500 stores the internal-error message and fails;
                    // any other 200 returns the body with the Etag, or failed when the body is
                    // null. Codes other than 200 and 401 fall through to the failed result at the
                    // end.
                    when (innerResponse.code()) {
                        200 -> {
                            AppLogger.logScreenEvent("${module.moduleName} sync - response code 200", PortalDataManager::class.java.simpleName, "")

                            if (pPortalResponse?.statusCode == 500) {
                                AppLogger.logScreenEvent(
                                    "${module.moduleName} sync - response code ${pPortalResponse?.statusCode}", PortalDataManager::class.java.simpleName, "Internal Error 500"
                                )
                                preferences.setSyncDbErrorMessage(R.string.internal_error_500)
                                AppEventBus.getInstance()?.post(MessageHolder("${module.moduleName} sync - response code ${pPortalResponse?.statusCode}"))
                                return SyncResult(
                                    failed = true,
                                    errorMessage = context.getString(R.string.internal_error_500)
                                )
                            } else {

                                AppLogger.logScreenEvent("eTag = $epochtime", PortalDataManager::class.java.simpleName, "")

                                pPortalResponse?.let {
                                    return SyncResult(failed = false, response = it, eTag = epochtime)
                                } ?: run {
                                    return SyncResult(failed = true)
                                }
                            }
                        }

                        // On 401 the token is refreshed with isNomeSync true, so a successful
                        // refresh runs sync again for the same module; without a device serial the
                        // branch falls through to the failed result.
                        401 -> {
                            AppLogger.logScreenEvent("${module.moduleName} sync - need to refresh the token", PortalDataManager::class.java.simpleName, "response code = ${innerResponse.code()}")
                            AppEventBus.getInstance()?.post(MessageHolder("${module.moduleName} sync - need to refresh the token"))
                            DeviceIdHelper.getSerialNumber(context)?.let { serial ->
                                Log.e("serial", serial)
                                return refreshToken(context, serial, true, module)
                            }

                        }
                    }
                }

                is ApiClientFactory.ApiResult.GenericError -> {
                    // Wrapper failures post a message to the event bus and return failed, or
                    // canceled for a cancellation, without any logout.
                    AppEventBus.getInstance()?.post(MessageHolder("${module.moduleName} sync GenericError"))
                    return SyncResult(failed = true)
                }

                is ApiClientFactory.ApiResult.CancellationError -> {
                    AppEventBus.getInstance()?.post(MessageHolder("${module.moduleName} sync Cancelled"))
                    return SyncResult(canceled = true)
                }

                is ApiClientFactory.ApiResult.NetworkError -> {
                    Log.i("${module.moduleName} sync", "failure internet connection")
                    AppLogger.logScreenEvent("${module.moduleName} sync failed", PortalDataManager::class.java.simpleName, response.exception.printStackTrace().toString())
                    AppEventBus.getInstance()?.post(MessageHolder("${module.moduleName} sync failed"))
                    return SyncResult(failed = true)
                }
            }

        }
        return SyncResult(failed = true)
    }

    /**
     * Outcome of sync, swapRegistrationId and refreshToken. A successful data sync sets response
     * and eTag; shouldRestart alone signals a portal full-sync request; canceled marks a cancelled
     * call; failed results may carry a string-resource message, "LOGOUT" with an errorCode, or
     * "Error token Expired". failed = false without a response comes from body codes 5001 and 217.
     */
    data class SyncResult(
        val failed: Boolean = false,
        val errorMessage: String? = null,
        val errorCode: Int? = null,
        val canceled: Boolean = false,
        val shouldRestart: Boolean = false,
        val response: PortalResponse<out PortalData>? = null,
        val eTag: String? = null
    )
    // --------------------------------- Users --------------------------------------------------------------------

    fun checkUsersAndLogout() {

        /**
         * Logs the user out when user management is Required but no stored user for this store has
         * a store number. Any exception during the check, for example from the DAO, also sets the
         * force-sync flag and logs out, so a lookup failure is treated like having no valid users.
         */
        try {

           if (preferences.getUserManagementRole() == RequirementLevel.Required) {
                // getting a list of users
                val users = usersDao.getUsersByStore(storeNumber)
                AppLogger.logScreenEvent("getting all ${users?.size ?: 0} users", KioskDataManager::class.java.simpleName, "")

                // One user with a non-empty storeNumber is enough to pass; a null or empty list,
                // or users whose storeNumber values are all null or empty, lead to logout.
                if(!users.isNullOrEmpty() && users.any { !it.storeNumber.isNullOrEmpty() }) {
                    // users seem to be valid
                    return
                }

                AppLogger.logFormatted("Logging out the user cause users are empty and user management is required")
                // The application's forceSyncFlag is set before the logout call on both logout
                // paths.
                SubWayApplication.forceSyncFlag = true
                Utilities.logoutUserWithOptions(context, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SubWayApplication.forceSyncFlag = true
            Utilities.logoutUserWithOptions(context, false)
            AppLogger.logFormatted("Error when trying to check if no users and logout:" + e.message)
        }
    }

    /**
     * Counts foreign-key failures per module while a non-"0" etag is stored, and when the counter
     * stood at 3 before this call, resets the etag to "0" and sets the module's header-failure
     * flag. On the next call the etag is "0", so the flag is sent once through
     * updateSyncFailureHeader and then cleared. Example for Labeling: count 3, etag "abc" → count
     * 4, etag "0", flag true; next call → header request, flag false. The counter itself is not
     * reset here, and Settings never counts.
     */
    suspend fun handleForeignKeyFailureCount(module: SyncModule) {
        val hasEtag = when (module) {
            SyncModule.Labeling -> preferences.kioskMenuEtag != "0"
            SyncModule.Timers -> preferences.timersEtag != "0"
            SyncModule.Settings -> preferences.settingsEtag != "0"
        }

        val failureCount = when (module) {
            SyncModule.Labeling -> preferences.foreignKeyFailureCount
            SyncModule.Timers -> preferences.foreignKeyFailureTally
            SyncModule.Settings -> 0
        }

        // The counter grows on every call with an etag, but the reset below fires only when the
        // value read before incrementing equals 3.
        if (hasEtag) {
            val newCount = failureCount + 1
            when (module) {
                SyncModule.Labeling -> {
                    preferences.foreignKeyFailureCount = newCount
                }
                SyncModule.Timers -> {
                    preferences.foreignKeyFailureTally = newCount
                }
                else -> {}
            }

            // once the failure limit is reached the etag is reset and the failure header is flagged
            when (module) {
                SyncModule.Labeling -> {
                    if (failureCount == 3) {
                        preferences.kioskMenuEtag = "0"
                        preferences.setKioskMenuHeaderFailure(true)
                    }
                }
                SyncModule.Timers -> {
                    if (failureCount == 3) {
                        preferences.setTimersEtag("0")
                        preferences.setTimersHeaderFailure(true)
                    }
                }
                else -> {}
            }
        } else {
            // With no etag, a header flag left by an earlier reset triggers one successful-sync
            // request carrying the failure header; the suspend call completes before the flag is
            // cleared.
            when (module) {
                SyncModule.Labeling -> {
                    if (preferences.isKioskMenuHeaderFailure) {
                        updateSyncFailureHeader(true, SyncModule.Labeling)
                        Log.e("syncFailureHeader", "etag is 0")
                        Log.e("syncFailureHeader", preferences.isKioskMenuHeaderFailure.toString())
                        preferences.setKioskMenuHeaderFailure(false)
                        Log.e("syncFailureHeader", preferences.isKioskMenuHeaderFailure.toString())
                    }
                }
                SyncModule.Timers -> {
                    if (preferences.isTimersHeaderFailure) {
                        updateSyncFailureHeader(true, SyncModule.Timers)
                        Log.e("syncFailureHeader", "etag is 0")
                        Log.e("syncFailureHeader", preferences.isTimersHeaderFailure.toString())
                        preferences.setTimersHeaderFailure(false)
                        Log.e("syncFailureHeader", preferences.isTimersHeaderFailure.toString())
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Emails the portal's foreign-key failure details and the given files for Labeling or Timers.
     * Application-level static flags act as in-progress markers (offlineMode for Labeling,
     * printingActive for Timers) and retry counters (retryCount, maxRetries) cap attempts at 3;
     * ForeignKeyEmailCallback clears the marker on both outcomes, raises the counter on error and
     * resets it only on success. Example: Labeling with retryCount 2 and offlineMode false sends;
     * an error makes retryCount 3, and later calls send nothing.
     */
    fun sendForeignKeyFailureEmail(eTag: String?, files: ArrayList<File>, module: SyncModule) {

        AppLogger.logFormatted("Sending ${module.moduleName} foreign key email:eTag = $eTag")

        val isSyncTask = when (module) {
            SyncModule.Labeling -> SubWayApplication.offlineMode
            SyncModule.Timers -> SubWayApplication.printingActive
            SyncModule.Settings -> false
        }

        val canStartTask =
            when (module) {
                SyncModule.Labeling -> SubWayApplication.retryCount < 3
                SyncModule.Timers -> SubWayApplication.maxRetries < 3
                SyncModule.Settings -> true
            }

        // the settings module has no failure report recipient
        val recipient =
            when (module) {
                SyncModule.Labeling, SyncModule.Timers -> "alerts@vendor.example"
                SyncModule.Settings -> ""
            }

        // only send when no email is already in progress for the module and fewer than 3 attempts were made
        if (!isSyncTask && canStartTask) {

            // The marker is set before the request starts, so a second call for the same module
            // while the email is pending is skipped.
            when (module) {
                SyncModule.Labeling -> SubWayApplication.offlineMode = true
                SyncModule.Timers -> SubWayApplication.printingActive = true
                SyncModule.Settings -> {
                    // do nothing
                }
            }


            // A new API client and EmailRepository are created per email; sendEmail reports back
            // through ForeignKeyEmailCallback, which also holds this manager so it can update its
            // preferences.
            ApiClientFactory(context, AppMode.DEFAULT).getApi().let { api ->
                val repository = EmailRepository(context, api)
                val emailArray = arrayListOf<String>()
                emailArray.add(recipient)
                // The body is built by Utilities from the context and the failing etag, which may
                // be null.
                val emailBody = Utilities.buildSupportEmailBody(context, eTag)

                repository.sendEmail(
                    to = emailArray,
                    subject = "Foreign Key failures in ${module.moduleName} Sync",
                    body = emailBody,
                    bcc = emptyList(), files =  files, callback = ForeignKeyEmailCallback(module, this)
                )
            }
        }
    }


    /**
     * Sends the reset asynchronously through Retrofit's enqueue, and ResetAccessCodeCallback maps
     * the result to the SyncCallback. When no service can be built, or the service returns no
     * call, the caller receives neither onSuccess nor onError.
     */
    fun resetAccessCode(storeNumber: String, callback: SyncCallback) {
        AppLogger.logScreenEvent("Reset Access Code...", PortalDataManager::class.java.simpleName, "reset MLAC")

        getPortalService()?.let {
            it.resetAccessCode(storeNumber)?.enqueue(ResetAccessCodeCallback(callback))
        }
    }

    /**
     * Same pattern as resetAccessCode, with ResetMasterCodeCallback interpreting the response and
     * the same silence when no service or call exists.
     */
    fun resetMasterAccessCode(callback: SyncCallback) {
        AppLogger.logScreenEvent("Reset Master Access Code...", PortalDataManager::class.java.simpleName, "reset MLAC")

        getPortalService()?.let {
            it.resetMasterAccess()?.enqueue(ResetMasterCodeCallback(callback))
        }
    }
    /**
     * Asks the portal to move this device to storeNumber; SwapCallback interprets the response,
     * and a missing service again means no callback at all.
     */
    fun changeStore(storeNumber: String, callback: SyncCallback) {
        AppLogger.logScreenEvent("Changing store via portal...", PortalDataManager::class.java.simpleName, "changestore")
        getPortalService()?.let {
            it.swapLocation(storeNumber)?.enqueue(SwapCallback(callback))
        }
    }

    /**
     * Looks up store details for the given serial and store number; StoreInfoCallback2 delivers
     * results only when the body's errorCode is 0.
     */
    fun getStoreInfo(serialNumber: String, storeNumber: String, callback: StoreInfoCallback) {
        AppLogger.logScreenEvent("Get Store Info...", PortalDataManager::class.java.simpleName, "store info")
        getPortalService()?.let {
            it.getStoreInfo(serialNumber, storeNumber)?.enqueue(StoreInfoCallback2(callback))
        }
    }

    /**
     * moduleName appears in log lines, event-bus messages, the foreign-key email subject and the
     * successful-sync request sent to the portal.
     */
    enum class SyncModule(val moduleName: String) {
        Labeling("Labeling"),
        Timers("Timers"),
        Settings("Settings")
    }

    /**
     * Result channel for the reset and store-change requests: onError receives the portal's
     * errorCode, 400 when the call itself failed, or null when the body carried none.
     */
    interface SyncCallback {

        fun onSuccess()

        fun onError(errorCode: Int?)
    }

    // --------------------------------- Saving --------------------------------------------------------------------

    fun saveLabelSizeArrayAsync(labelSizes: ArrayList<NomeLabelSizes>): Deferred<Unit> {
        // Stamps every label size with this manager's store number and the current tenant key
        // before inserting them all in one DAO call. The stamping happens on the calling thread
        // and changes the passed objects; the tenant is loaded again for each element.
        val n = labelSizes.size

        AppLogger.logFormatted("Saving list of label sizes - it contains $n label size(s)")

        labelSizes.forEach { labelSize ->
            labelSize.storeNumber = storeNumber
            labelSize.tenantId = TenantGoOpsLoader.loadTenantGoOps(context)?.key
        }

        // Returns at once; the insert runs on IO, and its completion or exception is seen only by
        // awaiting the Deferred.
        return coroutineScope.async(dispatcher) {
            labelSizesDao.insertAll(labelSizes)
        }
    }


    /**
     * Inserts all associations as received, with no comparison against existing rows.
     */
    fun saveLabelTemplateSizesAsync(labelTemplateSizes: ArrayList<NomeLabelSizeAssoc>): Deferred<Unit> {
        val n = labelTemplateSizes.size

        AppLogger.logFormatted("Saving list of label template size associations - it contains $n element(s)")

        return coroutineScope.async(dispatcher) {
            labelSizesAssocDao.insertAll(labelTemplateSizes)
        }
    }

    /**
     * Inserts each day-of-week row one by one after comparing it with the stored row for the same
     * labelSizeId. A matching row with any day flag changed gets isDownloaded = 1; an unchanged or
     * new row keeps whatever isDownloaded it arrived with. Example: stored mon=1, new mon=0 with
     * the other days equal → isDownloaded becomes 1.
     */
    fun saveLabelSizeDowsAsync(labelSizeDOWs: ArrayList<NomeLabelSizeDows>): Deferred<Unit> {
        val n = labelSizeDOWs.size

        AppLogger.logFormatted("Saving list of label sizes dows - it contains $n")

        return coroutineScope.async(dispatcher) {
            // Fetch all existing label size DOWs
            val oldLabelSizeDows = labelSizeDowsDao.findAll()

            labelSizeDOWs.forEach { newDow ->
                val oldDow = oldLabelSizeDows?.find { it.labelSizeId == newDow.labelSizeId }

                // Mark as downloaded if there's a match and specific fields have changed
                if (oldDow != null && (
                            oldDow.mon != newDow.mon || oldDow.tue != newDow.tue || oldDow.wed != newDow.wed ||
                                    oldDow.thu != newDow.thu || oldDow.fri != newDow.fri || oldDow.sat != newDow.sat || oldDow.sun != newDow.sun)
                ) {
                    newDow.isDownloaded = 1
                }

                // Insert the current new DOW record
                labelSizeDowsDao.insert(newDow)
            }
        }
    }


    /**
     * Carries the download state of existing templates over to the new rows. A template whose id
     * and jsonUrl match a stored row that was already downloaded is marked downloaded again; a
     * changed URL or an undownloaded row resets numberOfAttempts to 0; a template with a new id is
     * inserted as received.
     */
    fun saveLabelTemplatesAsync(labelTemplates: ArrayList<NomeLabelTemplate>): Deferred<Unit> {
        val n = labelTemplates.size

        AppLogger.logFormatted("Saving list of label templates - it contains $n template(s)")

        return coroutineScope.async(dispatcher) {
            // Fetch all existing label templates
            val oldLabelTemplates = labelTemplateDao.getIdAndUrlForAll()

            labelTemplates.forEach { newLabel ->
                val oldLabel = oldLabelTemplates?.find { it.id == newLabel.id }

                // Mark as downloaded if there's a match with the same jsonUrl
                if (oldLabel != null) {
                    if (oldLabel.jsonUrl == newLabel.jsonUrl && oldLabel.isLabelDownloaded == true) {
                        newLabel.isLabelDownloaded = true
                    } else {
                        newLabel.numberOfAttempts = 0
                    }
                }

                // Insert the new label in the database
                labelTemplateDao.insert(newLabel)
            }
        }
    }

    /**
     * Applies the template rule to each of the four font variants independently: regular, italic,
     * bold and bold-italic each keep their downloaded flag only when their own URL is unchanged
     * and was downloaded, and otherwise reset that variant's attempt counter. Example: only
     * boldFontURL changed → bold attempts reset to 0, while the other three stay downloaded if
     * they were.
     */
    fun saveFontsArrayAsync(fonts: ArrayList<NomeFonts>): Deferred<Unit> {
        val n = fonts.size

        AppLogger.logFormatted("Saving list of Fonts  - it contains $n ")

        return coroutineScope.async(dispatcher) {
            // Fetch all existing fonts
            val oldFonts = fontsDao.getAllNomeFonts()

            fonts.forEach { newFont ->
                val oldFont = oldFonts?.find { it.id == newFont.id }

                // If a matching font is found, compare URLs and download status for each variant
                oldFont?.let { existingFont ->
                    if (existingFont.regularFontURL == newFont.regularFontURL && existingFont.isRegularDownloaded == true) {
                        newFont.isRegularDownloaded = true
                    } else {
                        newFont.regularNumberOfAttempts = 0
                    }

                    if (existingFont.italicFontURL == newFont.italicFontURL && existingFont.isItalicDownloaded == true) {
                        newFont.isItalicDownloaded = true
                    } else {
                        newFont.italicNumberOfAttempts = 0
                    }

                    if (existingFont.boldFontURL == newFont.boldFontURL && existingFont.isBoldDownloaded == true) {
                        newFont.isBoldDownloaded = true
                    } else {
                        newFont.boldNumberOfAttempts = 0
                    }

                    if (existingFont.boldItalicFontURL == newFont.boldItalicFontURL && existingFont.isBoldItalicDownloaded == true) {
                        newFont.isBoldItalicDownloaded = true
                    } else {
                        newFont.boldItalicNumberOfAttempts = 0
                    }
                }

                // Insert the font in the database
                fontsDao.insert(newFont)
            }
        }
    }


    /**
     * Plain bulk inserts: categories, items, recipes and their associations are written as
     * received, each in its own Deferred, so a caller that needs all of them stored must await
     * every one.
     */
    fun saveCategoryArrayAsync(categories: ArrayList<NomeCategory>): Deferred<Unit> {
        val n = categories.size

        AppLogger.logFormatted("Saving list of labeling categories - it contains $n element(s)")

        return coroutineScope.async(dispatcher) {
            categoryDao.insertAll(categories)
        }
    }

    fun saveItemArrayAsync(items: ArrayList<NomeItem>): Deferred<Unit> {
        val n = items.size

        AppLogger.logFormatted("Saving list of labeling items - it contains $n item(s)")

        return coroutineScope.async(dispatcher) {
            itemDao.insertAll(items)
        }
    }

    /**
     * The Deferreds from these save methods run concurrently on IO, so this class enforces no
     * order between the inserts of different tables.
     */
    fun saveItemRecipeAssocArrayAsync(itemRecipeAssocArray: ArrayList<NomeItemRecipeAssoc>): Deferred<Unit> {
        val n = itemRecipeAssocArray.size

        AppLogger.logFormatted("Saving list of itemRecipeAssocArray - it contains $n element(s)")

        return coroutineScope.async(dispatcher) {
            itemRecipeAssocDao.insertAll(itemRecipeAssocArray)
        }
    }

    fun saveItemRecipeSizeAssocArrayAsync(itemRecipeSizeArrayAssoc: ArrayList<NomeItemRecipeSizeAssoc>): Deferred<Unit> {
        val n = itemRecipeSizeArrayAssoc.size

        AppLogger.logFormatted("Saving list of itemRecipeSizeArrayAssoc - it contains $n element(s)")

        return coroutineScope.async(dispatcher) {
            itemRecipeSizeAssocDao.insertAll(itemRecipeSizeArrayAssoc)
        }
    }

    fun saveRecipeArrayAsync(recipeArray: ArrayList<NomeRecipe>): Deferred<Unit> {
        val n = recipeArray.size

        AppLogger.logFormatted("Saving list of recipeArray - it contains $n element(s)")

        return coroutineScope.async(dispatcher) {
            recipeDao.insertAll(recipeArray)
        }
    }

    /**
     * Read-only accessors that expose the protected DAOs and the captured store number to code
     * outside the class hierarchy.
     */
    val recipeDao2: NomeRecipeDao
        get() = recipeDao

    val categoryDaoProperty: NomeCategoryDao
        get() = categoryDao

    val itemDaoProperty: NomeItemDao
        get() = itemDao

    val customFieldsDaoProperty: NomeCustomFieldsDao
        get() = customFieldsDao

    val itemRecipeAssocDaoProperty: NomeItemRecipeAssocDao
        get() = itemRecipeAssocDao

    val itemRecipeSizeAssocDaoProperty: NomeItemRecipeSizeAssocDao
        get() = itemRecipeSizeAssocDao

    val storeNumber2: String
        get() = storeNumber

    /**
     * Result channel for sendEmail; ForeignKeyEmailCallback is the implementation used in this
     * class.
     */
    interface ResponseCallback {
        fun onResult(response: String)
        fun onError(t: Throwable)
    }

    /**
     * Callback for retrieving store information.
     */
    interface StoreInfoCallback {
        /**
         * Called when store information is successfully retrieved.
         * @param storeDetails The retrieved store information.
         */
        fun onStoreInfo(storeDetails: StoreDetails?)

        /**
         * Called when an error occurs during the store information retrieval process.
         * @param errorCode The error code indicating the cause of the failure.
         */
        fun onError(errorCode: Int?)
    }

    /**
     * Handles the response of the store swap request.
     * @param callback Receives the result of the swap.
     */
    class SwapCallback(
        private val callback: SyncCallback
    ) : Callback<PortalResponse<CommonPortalModel>> {

        /**
         * Logs the errorCode, then reports the swap through two independent checks: a body
         * statusCode of 202 calls onSuccess, and then the errorCode calls onError for 1028, 1029,
         * 8001, 423, 200 or 216 and onSuccess for 202. A single response can therefore reach the
         * callback twice, e.g. status 202 with errorCode 202 calls onSuccess twice, while a
         * response matching neither check never reaches it.
         */
        override fun onResponse(
            call: Call<PortalResponse<CommonPortalModel>>?,
            response: Response<PortalResponse<CommonPortalModel>>?
        ) {
            "Changing store via portal...response".logScreenEvent(
                "${PortalDataManager::class.java.simpleName}",
                "${response?.body()?.errorCode}")

            Log.e("response swap",""+response?.body().toString())

            // An accepted status means the swap went through

            if (response?.body()?.statusCode == HttpURLConnection.HTTP_ACCEPTED)
                callback.onSuccess()

            if (response?.body()?.errorCode in setOf(1028, 1029, 8001, 423, 200, 216))
                callback.onError(response?.body()?.errorCode)
            else if(response?.body()?.errorCode == 202)
                callback.onSuccess()
        }

        /**
         * A transport failure is reported to the callback as error code 400 before it is logged.
         */
        override fun onFailure(call: Call<PortalResponse<CommonPortalModel>>?, t: Throwable?) {
            callback.onError(400)
            "Changing store via portal...response".logScreenEvent(
                "${PortalDataManager::class.java.simpleName}",
                "${t}")
            Log.e("response swap f",""+t.toString())

        }
    }

    /**
     * Handles the response of the store information request.
     * @param callback Receives the store information or the error code.
     */
    class StoreInfoCallback2(
        private val callback: StoreInfoCallback
    ) : Callback<PortalResponse<StoreDetails>> {

        /**
         * Only errorCode 0 delivers the results, which may still be null; a null body gives
         * onError(null), and a transport failure gives onError(400).
         */
        override fun onResponse(
            call: Call<PortalResponse<StoreDetails>>,
            response: Response<PortalResponse<StoreDetails>>
        ) {
            "Get Store Info...response".logScreenEvent(
                "${PortalDataManager::class.java.simpleName}",
                "${response.body()?.errorCode}")


            if (response.body()?.errorCode == 0)
                callback.onStoreInfo(response.body()?.results)
            else
                callback.onError(response.body()?.errorCode)
        }

        override fun onFailure(call: Call<PortalResponse<StoreDetails>>, t: Throwable) {
            callback.onError(400)

            "Get Store Info...response".logScreenEvent(
                "${PortalDataManager::class.java.simpleName}",
                "${t}")
        }
    }

    /**
     * Handles the response of the access code reset request.
     * @param callback Receives the result of the reset.
     */
    class ResetAccessCodeCallback(
        private val callback: SyncCallback
    ) : Callback<PortalResponse<CommonPortalModel>> {

        /**
         * Success requires body errorCode 0; any other code, or null for a missing body, goes to
         * onError unchanged.
         */
        override fun onResponse(
            call: Call<PortalResponse<CommonPortalModel>>?,
            response: Response<PortalResponse<CommonPortalModel>>?
        ) {
            "Reset Access Code...response".logScreenEvent(
                "${PortalDataManager::class.java.simpleName}",
                "${response?.body()?.errorCode}")


            if (response?.body()?.errorCode == 0)
                callback.onSuccess()
            else
                callback.onError(response?.body()?.errorCode)
        }

        override fun onFailure(call: Call<PortalResponse<CommonPortalModel>>?, t: Throwable?) {
            callback.onError(400)

            "Reset Access Code...response".logScreenEvent(
                "${PortalDataManager::class.java.simpleName}",
                "${t}")
        }
    }

    /**
     * Handles the response of the master code reset request.
     * @param callback Receives the result of the reset.
     */
    class ResetMasterCodeCallback(
        private val callback: SyncCallback
    ) : Callback<PortalResponse<CommonPortalModel>> {

        /**
         * Same mapping as ResetAccessCodeCallback: errorCode 0 is success and anything else is
         * passed to onError as received.
         */
        override fun onResponse(
            call: Call<PortalResponse<CommonPortalModel>>?,
            response: Response<PortalResponse<CommonPortalModel>>?
        ) {
            "Reset Master Code...response".logScreenEvent(
                "${PortalDataManager::class.java.simpleName}",
                "${response?.body()?.errorCode}")


            if (response?.body()?.errorCode == 0)
                callback.onSuccess()
            else
                callback.onError(response?.body()?.errorCode)
        }

        override fun onFailure(call: Call<PortalResponse<CommonPortalModel>>?, t: Throwable?) {
            callback.onError(400)

            "Reset Master Code...response".logScreenEvent(
                "${PortalDataManager::class.java.simpleName}",
                "${t}")
        }
    }

    /**
     * Closes a foreign-key email attempt started by sendForeignKeyFailureEmail; it clears the
     * module's in-progress marker on both outcomes, since while that marker stays set the module
     * cannot start another email.
     */
    class ForeignKeyEmailCallback(
        private val module: SyncModule,
        private val manager: PortalDataManager
    ) : ResponseCallback {

        /**
         * On success the module's email-sent preference is set and its retry counter goes back to
         * 0.
         */
        override fun onResult(response: String) {
            "Sending ${module.moduleName} foreign key email - response success:$response".logFormatted()
            when (module) {
                SyncModule.Timers -> {
                    manager.preferences.setForeignKeyEmailSent(true)
                    SubWayApplication.maxRetries = 0
                    SubWayApplication.printingActive = false
                }
                SyncModule.Labeling -> {
                    manager.preferences.setForeignKeyEmailSentFlagValue(true)
                    SubWayApplication.retryCount = 0
                    SubWayApplication.offlineMode = false
                }
                else -> {
                }
            }
        }

        /**
         * On failure the counter grows by one; once it reaches 3, sendForeignKeyFailureEmail stops
         * starting new emails for that module.
         */
        override fun onError(t: Throwable) {
            when (module) {
                SyncModule.Timers -> {
                    SubWayApplication.maxRetries++
                    SubWayApplication.printingActive = false
                }
                SyncModule.Labeling -> {
                    SubWayApplication.retryCount++
                    SubWayApplication.offlineMode = false
                }
                else -> {
                }
            }
            "Sending ${module.moduleName} foreign key email - response failure:${t.message}".logFormatted()
        }
    }

    /**
     * Sends the swap request with a Bearer header built from the stored token; the serialNumber
     * argument is passed to swapSerial separately from the deviceId that buildDeviceIdJson puts in
     * the body.
     */
    suspend fun swapSerialRequest(
        service: PortalService,
        serialNumber: String,
    ): Response<PortalResponse<CommonPortalModel>> {

        // Retrieve the bearer token.
        val token = TokenStore.loadToken(context).valueData

        return service.swapSerial(
            "Bearer $token",
            serialNumber,
            buildDeviceIdJson()
        )
    }

    /**
     * Chooses the module's endpoint and sends that module's own stored etag, so each module's
     * changes are tracked independently and resetting one etag affects only that module's next
     * request.
     */
    suspend fun syncRequest(module: SyncModule, service: PortalService): Response<out PortalResponse<out PortalData>> {

        return when(module) {
            SyncModule.Timers -> {
                service.getTimersUpdates(
                    buildEpochDateJson(preferences.timersEtag)
                )
            }

            SyncModule.Labeling -> service.getKioskUpdates(
                buildEpochDateJson(preferences.kioskMenuEtag)
            )

            SyncModule.Settings -> service.getSettingsUpdates(
                buildEpochDateJson(preferences.settingsEtag)
            )
        }
    }

    /**
     * Returns null without a service; otherwise the Retrofit call is only created here, not
     * executed, and carries the device serial, which may be null, together with the module name.
     */
    suspend fun successfulSyncRequest(
        service: PortalService?,
        module: SyncModule
    ): Call<PortalResponse<*>>? {
        return if (service == null) return null
        else
            return service.successfulSync(DeviceIdHelper.getSerialNumber(context), module.moduleName)
    }

    /**
     * The jwtToken is forwarded as given, and the body holds the serial number and refresh token
     * taken from the request.
     */
    suspend fun refreshTokenRequest(
        api: PortalApi,
        jwtToken: String,
        request: RefreshTokenRequest
    ): Response<PortalResponse<TokenRefreshModel>?>? {

        return api.refreshToken(jwtToken,buildRefreshTokenJson(request))
    }
}
