package app.prepping

import android.util.Log
import app.device2.DeviceIdHelper
import app.util2.TokenStore
import app.util2.logFormatted
import app.util2.logScreenEvent
import com.bridabex.goops.database.entity.sync.portal.PortalData
import com.bridabex.goops.database.entity.sync.portal.PortalService
import com.bridabex.goops.nome.models.CommonPortalModel
import com.bridabex.goops.nome.models.PortalResponse
import com.bridabex.goops.nome.models.RefreshTokenRequest
import com.bridabex.goops.nome.models.StoreDetails
import com.bridabex.goops.nome.models.TokenRefreshModel
import com.bridabex.goops.subventory.SubWayApplication
import download.PortalApi
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Manages requests to the portal API.
 *
 */
class PortalDataManager {



    /**
     * Receives either the raw response string or the throwable.
     */
    interface ResponseCallback {
        fun onResult(response: String)
        fun onError(t: Throwable)
    }
    /**
     * moduleName is lateinit and set elsewhere; reading it before it is set throws
     * UninitializedPropertyAccessException. It is used in log text and in successfulSyncRequest.
     */
    enum class SyncModule(){
        Timers,Labeling,Settings;
        lateinit var moduleName:String
    }

    interface SyncCallback {
        fun onSuccess()
        fun onError(code: Int?)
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

            // Codes in this set go to onError with that code, and an errorCode of 202 goes to
            // onSuccess. Any other errorCode, including null, reaches the callback only through
            // the status check above.
            if (response?.body()?.errorCode in setOf(1028, 1029, 8001, 423, 200, 216))
                callback.onError(response?.body()?.errorCode)
            else if(response?.body()?.errorCode == 202)
                callback.onSuccess()
        }

        /**
         * Every failure here is reported as code 400; the throwable itself is only logged.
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

        override fun onResponse(
            call: Call<PortalResponse<StoreDetails>>,
            response: Response<PortalResponse<StoreDetails>>
        ) {
            "Get Store Info...response".logScreenEvent(
                "${PortalDataManager::class.java.simpleName}",
                "${response.body()?.errorCode}")


            // Only errorCode 0 counts as success. results is passed on even if null, and a null
            // errorCode reaches onError as null.
            if (response.body()?.errorCode == 0)
                callback.onStoreInfo(response.body()?.results)
            else
                callback.onError(response.body()?.errorCode)
        }

        /**
         * Failure is reported as a fixed 400; the throwable is only logged.
         */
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

        override fun onResponse(
            call: Call<PortalResponse<CommonPortalModel>>?,
            response: Response<PortalResponse<CommonPortalModel>>?
        ) {
            "Reset Access Code...response".logScreenEvent(
                "${PortalDataManager::class.java.simpleName}",
                "${response?.body()?.errorCode}")


            // Only errorCode 0 means success; any other value, including null, is passed to
            // onError.
            if (response?.body()?.errorCode == 0)
                callback.onSuccess()
            else
                callback.onError(response?.body()?.errorCode)
        }

        /**
         * Failure is reported as a fixed 400.
         */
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

        override fun onResponse(
            call: Call<PortalResponse<CommonPortalModel>>?,
            response: Response<PortalResponse<CommonPortalModel>>?
        ) {
            "Reset Master Code...response".logScreenEvent(
                "${PortalDataManager::class.java.simpleName}",
                "${response?.body()?.errorCode}")


            // Only errorCode 0 means success; any other value, including null, is passed to
            // onError.
            if (response?.body()?.errorCode == 0)
                callback.onSuccess()
            else
                callback.onError(response?.body()?.errorCode)
        }

        /**
         * Failure is reported as a fixed 400.
         */
        override fun onFailure(call: Call<PortalResponse<CommonPortalModel>>?, t: Throwable?) {
            callback.onError(400)

            "Reset Master Code...response".logScreenEvent(
                "${PortalDataManager::class.java.simpleName}",
                "${t}")
        }
    }

    /**
     * Records the outcome of the foreign key email for one module. Settings changes nothing, but
     * module.moduleName must already be set because both paths log it.
     */
    class ForeignKeyEmailCallback(
        private val module: SyncModule,
        private val manager: PortalDataManager
    ) : ResponseCallback {

        override fun onResult(response: String) {
            "Sending ${module.moduleName} foreign key email - response success:$response".logFormatted()
            // Success sets the module's sent flag and resets its counter to 0. printingActive or
            // offlineMode is cleared on both success and failure.
            when (module) {
                SyncModule.Timers -> {
                    manager.preferences.setTimersForeignKeyEmailSent(true)
                    SubWayApplication.maxRetries = 0
                    SubWayApplication.printingActive = false
                }
                SyncModule.Labeling -> {
                    manager.preferences.setLabelingForeignKeyEmailSent(true)
                    SubWayApplication.retryCount = 0
                    SubWayApplication.offlineMode = false
                }
                else -> {
                }
            }
        }

        override fun onError(t: Throwable) {
            when (module) {
                SyncModule.Timers -> {
                    // Each failure adds one, so the counter holds the number of failures since the
                    // last success.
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
     * The token is loaded on every call and sent as "Bearer " plus the stored value.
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
            buildRequestBody()
        )
    }

    /**
     * Each module sends its own stored sync state. The when covers every constant, so a new module
     * needs a new branch here.
     */
    suspend fun syncRequest(module: SyncModule, service: PortalService): Response<out PortalResponse<out PortalData>> {

        return when(module) {
            SyncModule.Timers -> {
                service.getTimersUpdates(
                    buildBody(preferences.getTimersSyncState())
                )
            }

            SyncModule.Labeling -> service.getKioskUpdates(
                buildBody(preferences.getLabelingSyncState())
            )

            SyncModule.Settings -> service.getSettingsUpdates(
                buildBody(preferences.getSettingsSyncState())
            )
        }
    }

    suspend fun successfulSyncRequest(
        service: PortalService?,
        module: SyncModule
    ): Call<PortalResponse<*>>? {
        // With no service, this returns null and no request is made.
        return if (service == null) return null
        else
            return service.successfulSync(DeviceIdHelper.getSerialNumber(context), module.moduleName)
    }


    suspend fun refreshTokenRequest(
        api: PortalApi,
        jwtToken: String,
        request: RefreshTokenRequest
    ): Response<PortalResponse<TokenRefreshModel>> {

        // jwtToken is passed unchanged; unlike swapSerialRequest, no "Bearer " prefix is added
        // here.
        return api.refreshToken(jwtToken,buildRefreshBody(request))
    }
}
