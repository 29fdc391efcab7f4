/*
 * Fetches brand data for the current store from the sync API and records the outcome on the shared
 * SyncData. executeOperation may update the progress dialog, then calls fetchFromServer. That
 * method wraps the queryConfiguration call in safeApiCall and builds the JSON body through
 * buildRequestBody. The query parameters and the body both read the store's stored primary etag,
 * and the server may answer 304. Each ApiResult kind maps to different SyncData fields: network
 * and generic errors set isComplete, cancellation sets isFinished, and success fills status,
 * brandSync and its responseCode.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.api.ApiClientFactory
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bridabex.goops.database.entity.sync.BrandSyncWrapper
import com.bridabex.goops.entity.RetrofitResponse
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import app.util2.AppLogger
import app.util2.AppMode
import app.util2.ProgressDialogManager
import kotlinx.coroutines.CoroutineScope
import app.preferences.AppPreferences
import app.prepping.OfflineDataMigrationManager
import retrofit2.Response
import app.sync.SyncData
import app.sync.SyncOperation
import app.util4.BrandFlags
import app.util2.Utilities

class GetBrandSyncData(context: Context, fullResponse: SyncData, coroutineScope: CoroutineScope) :
    SyncOperation(context, fullResponse, coroutineScope, true, true) {
    /**
     * The body holds storeKey and epochDate, which is the stored primary etag. It also holds
     * brandEntityArray, listing the tables from OfflineDataMigrationManager, but only when that
     * list is non-empty. For example, tables ["a","b"] give "brandEntityArray":["a","b"], and an
     * empty list leaves the key out entirely.
     */
    private fun buildRequestBody(context: Context): JsonObject {
        AppLogger.logScreenEvent(
            "Building brand sync post...",
            GetBrandSyncData::class.java.simpleName, ""
        )
        val storeKey = SubWayApplication.getStoreId()
        val etag = AppPreferences.get(context).getStoreEtagPrimary(storeKey)
        // When the stored etag is the string "0", the stored date is cleared and the etag is
        // written back as "0" before the body is assembled. epochDate still carries "0".
        if ("0" == etag) {
            AppPreferences.get(context).setStoreDate(null, storeKey)
            AppPreferences.get(context).setStoreEtag("0", storeKey)
        }
        val tables: List<String> =
            OfflineDataMigrationManager.getOrCreateInstance().getTablesToMigrate(storeKey)
        val body = JsonObject()
        body.addProperty("storeKey", storeKey)
        body.addProperty("epochDate", etag)
        if (!tables.isEmpty()) {
            val array = JsonArray()
            for (table in tables) {
                array.add(table)
            }
            body.add("brandEntityArray", array)
        }
        return body
    }

    /**
     * The value inside the returned ApiResult is null when getSyncApi gave no service.
     * buildRequestBody runs inside the safeApiCall block, so its preference reads and writes
     * happen on that dispatcher.
     */
    private suspend fun fetchFromServer(context: Context): ApiClientFactory.ApiResult<Response<RetrofitResponse<BrandSyncWrapper>>?> {
        AppLogger.logScreenEvent(
            "Getting brand data from server sync...",
            GetBrandSyncData::class.java.simpleName, ""
        )
        val syncService =
            ApiClientFactory(context, AppMode.DEFAULT).getSyncApi()
        val storeId = SubWayApplication.getStoreId()
        val etag = AppPreferences.get(context).getStoreEtagPrimary(storeId)
        return ApiClientFactory.safeApiCall(
            dispatcher
        ) {
            if (syncService == null) null else syncService.queryConfiguration(
                Utilities.getAppVersionCode(context).toInt(),
                storeId, etag, buildRequestBody(context)
            )
        }
    }

    override suspend fun executeOperation() {
        // The progress message changes only after the first run, and only when subops is enabled
        // or no user is logged in.
        if (SubWayApplication.firstRunDone &&
            (BrandFlags.isSubopsEnabled || !BrandFlags.isUserLoggedIn())
        ) {
            ProgressDialogManager.getInstance()
                .setMessage(context.getString(R.string.sync_brand_timers))
        }
        val spotData: ApiClientFactory.ApiResult<Response<RetrofitResponse<BrandSyncWrapper>>?> =
            fetchFromServer(context)
        if (spotData is ApiClientFactory.ApiResult.NetworkError) {
            AppLogger.logScreenEvent(
                "Getting brand data from server sync failed",
                GetBrandSyncData::class.java.simpleName, ""
            )
            syncData.isComplete = true
        } else if (spotData is ApiClientFactory.ApiResult.CancellationError) {
            AppLogger.logScreenEvent(
                "Getting brand data from server sync... - Canceled",
                GetBrandSyncData::class.java.simpleName,
                spotData.exception.message ?: ""
            )
            syncData.isFinished = true
        } else if (spotData is ApiClientFactory.ApiResult.GenericError) {
            AppLogger.logScreenEvent(
                "Getting brand data from server sync... - Server returned code " + spotData.code,
                GetBrandSyncData::class.java.simpleName, spotData.exception.message ?: ""
            )
            syncData.isComplete = true
        } else if (spotData is ApiClientFactory.ApiResult.Success) {
            val response = spotData.value
            // A null value means no sync service was available; in that case nothing is written to
            // syncData and no flag is set.
            if (response != null) {
                // A 304 counts as success alongside 2xx codes. The ETag header becomes
                // syncData.status, or "" when the header is absent.
                if (response.isSuccessful || response.code() == 304) {
                    AppLogger.logScreenEvent(
                        "Getting brand data from server sync... - Server returned code " + response.code(),
                        GetBrandSyncData::class.java.simpleName, ""
                    )
                    syncData.status = response.headers()["ETag"] ?: ""
                    // 304: nothing changed, store an empty wrapper
                    syncData.brandSync =
                        if (response.code() == 304) BrandSyncWrapper() else response.body()?.results
                    // For a 304, the result is an empty wrapper with responseCode 304. For a 2xx
                    // with a null body or null results, brandSync is null and the safe call skips
                    // setting responseCode.
                    syncData.brandSync?.responseCode = response.code()
                } else {
                    // Other codes, such as a 500 carried inside a Success result, are only logged
                    // and leave every syncData field untouched.
                    AppLogger.logScreenEvent(
                        "Getting brand data from server sync... - Server returned code " + response.code(),
                        GetBrandSyncData::class.java.simpleName, ""
                    )
                }
            }
        }
    }
}
