/*
 * Sends locally stored EPC codes to the server as one batch and records the outcome in the local
 * database and in the shared syncData. executeOperation first calls buildSyncRequest, which moves
 * status-0 EPCs to status 2, groups the fetched rows by report into product entries and stamps
 * them with a fresh batch id. If any product exists, the payload is posted through EpcDataManager.
 * A successful HTTP response moves status 2 to 1, while a network, generic or HTTP error moves 2
 * back to 0 and sets lastError and isComplete.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.api.ApiClientFactory.ApiResult
import app.prepping.EpcDataManager
import app.sync.EpcReport
import app.sync.SyncData
import app.sync.SyncOperation
import app.util2.AppLogger
import app.util2.Utilities
import util4.formatDateD
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.EPC
import com.bridabex.subops.R
import org.json.JSONObject
import retrofit2.Response
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class PostEPCAtmaSyncOperation(
    context: Context,
    fullResponse: SyncData,
    coroutineScope: CoroutineScope,
    interruptFlowOnError: Boolean,
    runsInParallel: Boolean
) : SyncOperation(context, fullResponse, coroutineScope, interruptFlowOnError, runsInParallel) {

    /**
     * Single database handle shared by both methods for the EPC and print report DAOs.
     */
    private val database = AppDatabase.getAppDatabase(context)

    // Builds the JSON payload of all EPCs waiting to be synced, grouped by report
    private fun buildSyncRequest(): JsonObject {
        AppLogger.logScreenEvent(
            "Getting EPC reports...",
            BackgroundNomeSyncOperation::class.java.simpleName, ""
        )

        val epcDataToSync: MutableList<EPC> = mutableListOf()
        val reportsToSync: MutableList<EpcReport> = mutableListOf()
        val printReportDao = database.printReportDao()
        val epcDao = database.epcDao()
        // Read once per build and written as "readpoint" on every product entry.
        val readPoint = Utilities.getInstance().getBluetoothName(false)

        // Move pending EPCs (status 0) to syncing (status 2) before fetching them
        epcDao.updateEPCStatus(0, 2)
        epcDataToSync.addAll(epcDao.fetchAllSyncing())

        // Each distinct reportId becomes one product, in first-seen order; for example EPCs a and
        // b on report R1 and c on R2 give two products with epcList [a, b] and [c].
        val epcsByReport = epcDataToSync.groupBy { it.reportId }

        // Runs only for its side effect of adding one EpcReport per group; requestId and gtin come
        // from the group's first EPC, and those fields of later EPCs in the group are not read.
        epcsByReport.map { (_, epcs) ->
            val epcCodes = ArrayList<String>()
            val epcEntry = epcs.first()
            // When no print report matches, expiryDate is null and the product's expirationDate is
            // added as a JSON null.
            val report = printReportDao.fetchById(epcEntry.reportId)

            epcs.map { it.id }.forEach {
                epcCodes.add(it)
            }

            reportsToSync.add(
                EpcReport(
                    requestId = epcEntry.requestId,
                    gtin = epcEntry.gtin,
                    expirationDate = report?.expiryDate,
                    identifier = epcEntry.reportId,
                    readPoint = readPoint,
                    epcList = epcCodes
                )
            )
            epcEntry
        }

        AppLogger.logScreenEvent(
            "print report ids to be synced : ${epcDataToSync.joinToString(",")}",
            BackgroundNomeSyncOperation::class.java.simpleName, "list size: ${epcDataToSync.size}"
        )

        val rootObject = JsonObject()
        // A new UUID per call, written onto every fetched EPC row, so all rows sent in this
        // request share one requestId in the database and in the payload.
        val batchId = UUID.randomUUID().toString()
        epcDao.updateRequestID(epcDataToSync.map { it.id }, batchId)

        val requestsArray = JsonArray()

        rootObject.addProperty("requestId", batchId)

        for (requestData in reportsToSync) {
            val requestObject = JsonObject()
            requestObject.addProperty("readpoint", readPoint)
            requestObject.addProperty("expirationDate", requestData.expirationDate?.formatDateD())
            requestObject.addProperty("gtin", requestData.gtin)

            val serialNumbersArray = JsonArray()
            requestData.epcList.forEach { serialNumber ->
                serialNumbersArray.add(JsonPrimitive(serialNumber))
            }
            requestObject.add("epcList", serialNumbersArray)
            requestsArray.add(requestObject)
        }

        rootObject.add("products", requestsArray)

        AppLogger.logScreenEvent("PostAtmaSyncStatus", "background operation", "rootObject $rootObject")

        return rootObject
    }


    override suspend fun executeOperation() {
        val epcDataManager = EpcDataManager(context, database)

        // 1. Build the request payload
        val rootObject = buildSyncRequest()

        val productArray = rootObject.getAsJsonArray("products")
        // With no fetched EPCs there are no products, so no request is sent and syncData is left
        // unchanged.
        if (productArray == null || productArray.size() == 0) {
            // Nothing to sync
            return
        }

        val epcDao = database.epcDao()

        // 2. Perform the network call
        val result = epcDataManager.postSyncData(context, rootObject)

        // 3. Process the result and update database
        when (result) {
            is ApiResult.NetworkError -> {
                AppLogger.logScreenEvent(
                    "Syncing with server failed.",
                    PostSyncData::class.java.simpleName, ""
                )
                // Reverting 2 to 0 lets the next run pick these EPCs up again through
                // updateEPCStatus(0, 2).
                epcDao.updateEPCStatus(2, 0)
                syncData.lastError = String.format(context.getString(R.string.error_s), result.exception.message)
                syncData.isComplete = true
            }
            is ApiResult.GenericError -> {
                epcDao.updateEPCStatus(2, 0)
                syncData.lastError = String.format(context.getString(R.string.error_s), result.exception.message)
                syncData.isComplete = true
            }
            is ApiResult.Success -> {
                val responseBody: Response<*>? = result.value
                if (responseBody != null) {
                    if (responseBody.isSuccessful) {
                        // Update local DB from status 2 (syncing) to 1 (synced)
                        epcDao.updateEPCStatus(2, 1)
                    } else {
                        // The server answered with an error status code
                        // The error body can only be read once.
                        val errorBodyString = responseBody.errorBody()?.string() ?: ""
                        // Default message wraps the raw error body; it is replaced below only when
                        // the body parses into the expected shape.
                        var errorMessage = String.format(context.getString(R.string.error_s), errorBodyString)

                        try {
                            val jsonString = errorBodyString
                            // Expects a body like {"results":{"errors":[{"message":...}]}}; an
                            // empty body, non-JSON text, a missing key or an empty errors array
                            // throws and is caught, keeping the default message.
                            val resultsObject = JSONObject(jsonString)["results"] as? JSONObject
                            val errorsArray = resultsObject?.getJSONArray("errors")
                            val firstError = errorsArray?.get(0) as? JSONObject
                            firstError?.get("message")?.let {
                                errorMessage = it.toString()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Only code 400 is logged here; every unsuccessful code takes the same
                        // revert and error path below.
                        if (responseBody.code() == 400) {
                            AppLogger.logScreenEvent("Sync with server completed with statusCode 400: $errorMessage", PostSyncData::class.java.simpleName, "")
                        }
                        epcDao.updateEPCStatus(2, 0) // Revert status
                        syncData.lastError = String.format(context.getString(R.string.error_s), errorMessage)
                        syncData.isComplete = true
                    }
                }
            }
            else -> {
                // Any other result: revert the status
                epcDao.updateEPCStatus(2, 0) // Revert status
            }
        }
    }
}
