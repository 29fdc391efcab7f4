/*
 * Fetches the store's user role data from the sync API as one step of a sync run, and records the
 * outcome in the shared syncData. executeOperation calls getFromServerUserData, which reads the
 * store id and its stored ETag value, builds the request with buildUserInfo, and runs the call
 * through ApiClientFactory.safeApiCall. The ApiResult is then handled by case: network errors,
 * generic errors and non-2xx replies set isComplete, cancellation sets isFinished, and a 2xx or
 * 304 reply stores the ETag, the roles and the response code.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.api.ApiClientFactory
import app.api.ApiClientFactory.ApiResult
import app.preferences.AppPreferences
import app.sync.SyncData
import app.sync.SyncOperation
import app.util2.AppLogger
import app.util2.AppMode
import app.util2.ProgressDialogManager
import app.util4.BrandFlags
import app.util2.Utilities
import com.google.gson.JsonObject
import com.bridabex.goops.entity.RetrofitResponse
import com.bridabex.goops.nome.models.RolesData
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import retrofit2.Response
import kotlinx.coroutines.CoroutineScope

class GetSyncUserData(
    context: Context,
    fullResponse: SyncData,
    coroutineScope: CoroutineScope
) : SyncOperation(context, fullResponse, coroutineScope, true, true) {

    override suspend fun executeOperation() {
        // The progress message is only updated when the Subops flag is on or no user is logged in;
        // otherwise the dialog keeps its current text.
        if (BrandFlags.isSubopsEnabled || !BrandFlags.isUserLoggedIn()) {
            ProgressDialogManager.getInstance()
                .setMessage(context.getString(R.string.sync_user_data))
        }
        val response = getFromServerUserData(context)
        when (response) {
            is ApiResult.NetworkError -> {
                AppLogger.logScreenEvent(
                    "Getting User Data from server sync failed",
                    GetSyncData::class.java.simpleName, ""
                )
                syncData.isComplete = true
            }

            is ApiResult.CancellationError -> {
                AppLogger.logScreenEvent(
                    "Getting User Data from server sync... - Canceled",
                    GetSyncData::class.java.simpleName,
                    response.exception.message ?: ""
                )
                // Cancellation sets isFinished rather than isComplete, unlike the other failure
                // branches.
                syncData.isFinished = true
            }

            is ApiResult.GenericError -> {
                AppLogger.logScreenEvent(
                    "Getting User Data from server sync... - Server returned code ${response.code}",
                    GetSyncData::class.java.simpleName, response.exception.message ?: ""
                )
                syncData.isComplete = true
            }

            is ApiResult.Success -> {
                // A success with a null value returns at once, leaving every syncData field
                // untouched.
                val data = response.value ?: return
                // A 304 (not modified) answer is handled like a successful one
                if (data.isSuccessful() || data.code() == 304) {
                    AppLogger.logScreenEvent(
                        "Getting User Data from server sync... - Server returned code ${data.code()}",
                        GetSyncData::class.java.simpleName, ""
                    )
                    val eTag = data.headers().get("ETag")
                    // A reply without an ETag header stores an empty label instead of null.
                    syncData.syncLabel = eTag ?: ""
                    // A 304 carries no body, so an empty RolesData is stored in place of parsed
                    // results.
                    val rolesData: RolesData? = if (data.code() == 304) {
                        RolesData()
                    } else data.body()?.results
                    syncData.roles = rolesData
                    // The response code is only recorded when syncWrapper is non-null.
                    syncData.syncWrapper?.responseCode = data.code()
                } else {
                    AppLogger.logScreenEvent(
                        "Getting User Data from server sync... - Server returned code ${data.code()}",
                        GetSyncData::class.java.simpleName, ""
                    )
                    syncData.isComplete = true
                }

            }
        }
    }

    private fun buildUserInfo(context: Context): JsonObject {
        AppLogger.logScreenEvent(
            "Building user info sync post...",
            GetSyncUserData::class.java.simpleName, ""
        )
        val storeNumber = SubWayApplication.getStoreId()
        val preferences: AppPreferences = AppPreferences.get(context)
        // The same stored ETag value is sent both as a call argument and inside this body.
        val epochDate = preferences.getStoreEtagAlt(storeNumber)
        val postObject = JsonObject()
        postObject.addProperty("storeKey", storeNumber)
        postObject.addProperty("epochDate", epochDate)
        return postObject
    }

    private suspend fun getFromServerUserData(context: Context): ApiResult<Response<RetrofitResponse<RolesData>>?> {
        AppLogger.logScreenEvent(
            "Getting sync data from server...",
            GetSyncData::class.java.simpleName, ""
        )
        val api = ApiClientFactory(context, AppMode.DEFAULT).getSyncApi()
        val storeNumber = SubWayApplication.getStoreId()
        val preferences: AppPreferences = AppPreferences.get(context)
        val epochDate = preferences.getStoreEtagAlt(storeNumber)
        // Without an API client the call yields null
        val currentCall = suspend {
            // The version code is narrowed with toInt before it is sent.
            api?.getCommonUpdates(
                Utilities.getAppVersionCode(context).toInt(),
                storeNumber,
                epochDate,
                buildUserInfo(context)
            )
        }
        // safeApiCall wraps the outcome in one of the ApiResult cases that executeOperation
        // branches on.
        return ApiClientFactory.safeApiCall(dispatcher, currentCall)
    }

}
