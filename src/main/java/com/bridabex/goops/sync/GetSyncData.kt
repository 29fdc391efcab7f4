/*
 * Fetches a store's sync changes from the server and records the outcome in the shared SyncData.
 * executeOperation calls getFromServerSyncData, which reads the stored etag and calls the sync API
 * with a body built by buildSyncPost. That body carries per-table date criteria from
 * withSyncDateRange when there is no usable etag or stored sync date, or when the requested date
 * is not at least a day past the stored date. The response, or the kind of failure, then decides
 * whether SyncData gets a wrapper and response code or is marked complete or finished, and which
 * error flag is saved in AppPreferences.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.api.ApiClientFactory
import app.api.ApiClientFactory.ApiResult
import app.preferences.AppPreferences
import app.prepping.OfflineDataManager
import app.prepping.StoreManager
import app.sync.SyncData
import app.sync.SyncOperation
import app.util2.AppLogger
import app.util2.AppMode
import app.util2.ProgressDialogManager
import app.util2.SessionPreferences
import app.util4.BrandFlags
import app.util4.HaccpReportSettings
import app.util2.Utilities
import app.util4.firstDayOfWeek
import app.util4.formatDateR
import app.util4.formatDateV
import app.util4.isSameDay
import app.util4.parseDateV
import app.util4.posixLocale
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bridabex.goops.database.entity.sync.SyncWrapper
import com.bridabex.goops.entity.RetrofitResponse
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import retrofit2.Response
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * A sync operation whose requestedSyncDate chooses the window of dated rows asked for when a date
 * range is sent.
 */
class GetSyncData(
    context: Context,
    fullResponse: SyncData,
    coroutineScope: CoroutineScope,
    requestedSyncDate: Date
) : SyncOperation(context, fullResponse, coroutineScope, true, true, false) {

    private val requestedSyncDate: Date = requestedSyncDate

    /**
     * dateFieldByTable holds 16 tables, so a range post carries 19 criteria with extraTables;
     * HashMap iteration order decides the order of the first 16.
     */
    companion object {
        // Tables synced by date range, mapped to the field holding their date
        val dateFieldByTable: HashMap<String, String> = hashMapOf(
            "SOPreppingThawingSchedule" to "scheduledStartDate",
            "Timer" to "createdOn",
            "SOPreppingSettingsRevision" to "createdOn",
            "SOBakingRetardingSchedule" to "scheduledStartDate",
            "SONewBakingRetardingSchedule" to "scheduledStartDate",
            "SONewBakingCalculationInfo" to "activeDate",
            "SONewBaking" to "activeDate",
            "SOBreadCount" to "activeDate",
            "SONewBakingBatch" to "activeDate",
            "SONewBakingStep" to "activeDate",
            "SONewRetarderShelfContent" to "activeDate",
            "SONewRetarding" to "activeDate",
            "SOBakingRetardingItem" to "activeDate",
            "SOBakingRetardingSettingsRevision" to "createdOn",
            "SOBreadRecognitionResult" to "createdOn",
            "SOUnscheduledPrepping" to "EpochDate"
        )

        // Tables synced by their "activeDate" field
        val extraTables: Array<String> = arrayOf("SOPreppingThawingItem", "SOStep", "SOPreppingCalculationInfo")

        /**
         * Builds a window around requestedSyncDate and passes it to callback synchronously, before
         * returning. If the requested day is not the week's start day, the anchor is the next day;
         * e.g. requested day D gives anchor D+1, from D+1−15 = D−14 at 00:00:00, and to D+1+7+21 =
         * D+29 at 23:59:59.
         */
        fun withSyncDateRange(requestedSyncDate: Date, callback: (Date?, Date?) -> Unit) {
            AppLogger.logScreenEvent("Getting criteria from/to sync...", OfflineDataManager::class.java.simpleName, "")
            val weekStartDay = HaccpReportSettings.goopsWeekStartIndex

            val calendar = Calendar.getInstance()
            calendar.firstDayOfWeek = weekStartDay

            val syncDateCal = Calendar.getInstance().apply { time = requestedSyncDate }
            var selectedDate = Date()
            // On the week's start day the anchor is the week's first day from firstDayOfWeek(), or
            // the current time if that yields null; on any other day it is one day later.
            if (syncDateCal.get(Calendar.DAY_OF_WEEK) != weekStartDay) {
                syncDateCal.add(Calendar.DATE, 1)
                selectedDate = syncDateCal.time
            } else {
                selectedDate = syncDateCal.time.firstDayOfWeek() ?: selectedDate
            }

            val weekList = mutableListOf<Date>()
            calendar.time = selectedDate
            // Yields 8 dates, from the anchor to anchor+7; only the last one is used, as the base
            // for toDate.
            for (days in 0 until 8) {
                calendar.add(Calendar.DAY_OF_WEEK, if (days == 0) days else 1)
                weekList.add(calendar.time)
            }

            calendar.time = selectedDate
            calendar.add(Calendar.DAY_OF_WEEK, -15)
            val fromDate = calendar.time

            calendar.time = fromDate
            calendar.time = weekList[weekList.size - 1]
            // Adding 3 to WEEK_OF_MONTH moves the date 21 days, so toDate is anchor+28 days.
            calendar.add(Calendar.WEEK_OF_MONTH, 3)
            val toDate = calendar.time
            calendar.time = toDate

            // Widens the window to whole days before parsing back; if parsing gives null, the
            // matching fromDate or toDate property is left out of each criterion.
            val fromDateZoned = fromDate.formatDateR() + "T00:00:00"
            val toDateZoned = toDate.formatDateR() + "T23:59:59"

            callback(fromDateZoned.parseDateV(), toDateZoned.parseDateV())
        }
    }

    /**
     * Builds the JSON body: storeKey, epochDate and includeRemaining always, plus criteriaArray
     * only when a date range is needed.
     */
    private fun buildSyncPost(context: Context): JsonObject {
        AppLogger.logScreenEvent("Building sync post...", GetSyncData::class.java.simpleName, "")
        val storeId = SessionPreferences.getInstance(context).storeNumber
        val prefs = AppPreferences

        var epochDate = prefs.get(context).getStoreEtag(storeId)
        // A non-"0" etag with no stored date resets the stored date and etag, but epochDate here
        // keeps the value already read; syncDate below then reads the fixed date just saved.
        if (epochDate != "0" && prefs.get(context).getStoreUpdatedDate(storeId) == null) {
            prefs.get(context).setStoreDate("1991-05-17T00:00:00".parseDateV(), storeId)
            prefs.get(context).setStoreEtag("0", storeId)
        }

        val syncDateRequest = requestedSyncDate
        val syncDate = prefs.get(context).getStoreUpdatedDate(storeId)
        val syncDateRequestEqualsCurrentDate = syncDateRequest?.isSameDay(Date()) ?: false
        // A "0" or unparsable etag becomes 0, which forces the date range below.
        var etag = if (epochDate != "0") epochDate.toLongOrNull() ?: 0L else 0L
        // Seconds, to compare with the etag; 3024000 s is 35 days, so an etag 36 days old gives
        // 3110400 > 3024000 and is dropped when the requested day is today.
        val currentEpochTime = Date().time / 1000

        // if it is more than 5 weeks and sync date request equals current date then create fresh epoch date
        if (syncDateRequestEqualsCurrentDate && etag != 0L && (currentEpochTime - etag) > 3024000) {
            // syncDate was read before this, so clearing the stored date here does not change it;
            // etag is reset so the criteria check below sends the date range.
            prefs.get(context).setStoreDate(null, storeId)
            epochDate = "0"
            etag = 0L
        }
        val criteriaSync = JsonObject()
        criteriaSync.addProperty("storeKey", storeId)
        criteriaSync.addProperty("epochDate", epochDate)
        criteriaSync.addProperty("includeRemaining", true)

        var syncDatePlusOneDay: Date? = null
        if (syncDate != null) {
            val calendar = Calendar.getInstance()
            calendar.time = syncDate
            calendar.add(Calendar.DAY_OF_WEEK, 1)
            syncDatePlusOneDay = calendar.time
        }
        // Date >= uses compareTo; e.g. stored day S gives S+1 day, so a request for S+1 or later
        // counts as after, and a request for S does not.
        val syncDateIsAfter = syncDateRequest != null && syncDatePlusOneDay != null && syncDateRequest >= syncDatePlusOneDay

        // The range is skipped only when a nonzero etag, a stored date and a request at least a
        // day past that date are all present.
        if (etag == 0L || syncDate == null || !syncDateIsAfter) {
            withSyncDateRange(requestedSyncDate) { from, to ->
                val criteriaArray = JsonArray()
                // main tables
                for ((tableName, fieldName) in dateFieldByTable) {
                    // Each criterion names the table and its date field; the range bounds are
                    // formatted with formatDateV.
                    val criteria = JsonObject()
                    criteria.addProperty("table", tableName)
                    criteria.addProperty("fieldName", fieldName)
                    from?.formatDateV()?.let { criteria.addProperty("fromDate", it) }
                    to?.formatDateV()?.let { criteria.addProperty("toDate", it) }
                    criteriaArray.add(criteria)
                }
                // extra tables
                for (table in extraTables) {
                    val criteria = JsonObject()
                    criteria.addProperty("table", table)
                    criteria.addProperty("fieldName", "activeDate")
                    from?.formatDateV()?.let { criteria.addProperty("fromDate", it) }
                    to?.formatDateV()?.let { criteria.addProperty("toDate", it) }
                    criteriaArray.add(criteria)
                }
                criteriaSync.add("criteriaArray", criteriaArray)
            }
        }
        return criteriaSync
    }

    /**
     * Marks SyncData from the result: error paths set complete or finished, while a success or 304
     * sets the wrapper and response code without calling setComplete.
     */
    override suspend fun executeOperation() {
        // Before a store is chosen (the sync of a sign-in) there is nothing to fetch, nor for the
        // store's steps after this one: the sync stops quietly.
        if (SubWayApplication.getStoreId() == null) {
            syncData.isFinished = true
            return
        }
        if (BrandFlags.isSubopsEnabled || !BrandFlags.isUserLoggedIn()) {
            ProgressDialogManager.getSharedInstance().setMessage(context.getString(R.string.syncing_ops_data))
        }
        val result = getFromServerSyncData(context)
        var serverErrorMessage = ""
        val prefs = AppPreferences
        when (result) {
            is ApiResult.Success -> {
                val response = result.value
                response?.let {
                    // Get errorCode from errorBody
                    var errorCode = 0
                    // errorBody is read once here; a successful response has no error body, so
                    // JSONObject("") throws and errorCode stays 0, as it does for any body without
                    // results.errors[0].code.
                    try {
                        val errorBodyString = it.errorBody()?.string() ?: ""
                        val errorJson = JSONObject(errorBodyString)
                        val resultsJson = errorJson.getJSONObject("results")
                        val errorsJson = resultsJson.getJSONArray("errors")
                        val codeString = (errorsJson[0] as JSONObject).getString("code")
                        errorCode = codeString.toInt()
                    } catch (ignored: Exception) {
                    }
                    val prfs = AppPreferences.get(SubWayApplication.getAppContext())
                    when {
                        // Error code 30 is checked before the HTTP status, so it ends the sync
                        // even when the status code is a success.
                        errorCode == 30 -> {
                            AppLogger.logScreenEvent("Getting data from server sync... - Invalid token - Signing out. errorCode =$errorCode", GetSyncData::class.java.simpleName, "")
                            if (!BrandFlags.isUserLoggedIn()) {
                                Utilities.signOut(context, false)
                            }
                            syncData.setComplete(true)
                        }
                        // A 304 is not treated as an error and falls through to the branch below.
                        !it.isSuccessful && it.code() != 304 -> {
                            prefs.get(context).setSyncDbErrorMessage(1)
                            AppLogger.logScreenEvent("Getting data from server sync... - Server returned code ${it.code()}", GetSyncData::class.java.simpleName, "")
                            syncData.setComplete(true)
                        }
                        else -> {
                            AppLogger.logScreenEvent("Getting data from server sync... - Server returned code ${it.code()}", GetSyncData::class.java.simpleName, "")
                            // The ETag header becomes the sync label, or serverErrorMessage when
                            // the header is absent.
                            syncData.setSyncLabel(it.headers()["ETag"] ?: serverErrorMessage)
                            if (!BrandFlags.isUserLoggedIn()) {
                                prfs.lastDataSync = System.currentTimeMillis()
                                if (prfs.syncDbErrorCount != 0) {
                                    prfs.setSyncDbErrorMessage(0)
                                }
                            }
                            // A 304 gets an empty SyncWrapper; otherwise a body that is not a
                            // RetrofitResponse gives null.
                            val responseString: SyncWrapper? = if (it.code() == 304) {
                                SyncWrapper()
                            } else {
                                (it.body() as? RetrofitResponse<SyncWrapper>)?.results
                            }
                            syncData.setSyncWrapper(responseString)
                            // The HTTP code is kept on the wrapper so later use can tell a 304
                            // from a 200.
                            syncData.getSyncWrapper()?.setResponseCode(it.code())
                        }
                    }
                }
            }
            is ApiResult.NetworkError -> {
                prefs.get(context).setSyncDbErrorMessage(1)
                AppLogger.logScreenEvent("Getting data from server sync failed", GetSyncData::class.java.simpleName, "")
                syncData.setComplete(true)
            }
            is ApiResult.CancellationError -> {
                prefs.get(context).setSyncDbErrorMessage(1)
                AppLogger.logScreenEvent("Getting data from server sync... - Canceled", GetSyncData::class.java.simpleName, result.exception.message ?: serverErrorMessage)
                // Cancellation sets finished rather than complete, unlike the other failure
                // branches.
                syncData.setFinished(true)
            }
            is ApiResult.GenericError -> {
                prefs.get(context).setSyncDbErrorMessage(1)
                AppLogger.logScreenEvent("Getting data from server sync... - Server returned code ${result.code}", GetSyncData::class.java.simpleName, result.exception.message ?: serverErrorMessage)
                syncData.setComplete(true)
            }
        }
    }

    /**
     * Performs the network call through safeApiCall on dispatcher; the block yields null when
     * getSyncApi returns null.
     */
    private suspend fun getFromServerSyncData(context: Context): ApiResult<Response<RetrofitResponse<SyncWrapper>>?> {
        AppLogger.logScreenEvent("Getting sync data from server...", GetSyncData::class.java.simpleName, "")

        val syncApi = ApiClientFactory(context, AppMode.DEFAULT).getSyncApi()
        val storeId = SubWayApplication.getStoreId()
        val prefs = AppPreferences
        // This etag is read before buildSyncPost runs inside the call, so a reset made there only
        // changes the body, not this argument.
        val epochDate = prefs.get(context).getStoreEtag(storeId)
        if (!BrandFlags.isUserLoggedIn()) {
            // When the user is not logged in, the current time in milliseconds is saved for the
            // store number before the request.
            prefs.get(context).setStoreLongValue(StoreManager.getStoreNumber(context), Calendar.getInstance(Locale.getDefault().posixLocale()).timeInMillis)
        }

        return ApiClientFactory.safeApiCall(dispatcher) {
            syncApi?.let {
                val versionCode = Utilities.getInstance().getVersionCode(context).toInt()
                it.getGoopsUpdates(versionCode, storeId, epochDate, buildSyncPost(context))
            }
        }
    }
}
