/*
 * Keeps a local copy of each submitted report's items as sync rows and uploads them per tenant and
 * store. insertBriroBexItems deletes a report's rows before writing fresh ones, so resubmitting a
 * report replaces them instead of adding to them. sendBriroBexItemsToServer marks the waiting rows
 * as in flight, sends them all in one request through ApiUtils.safeApiCall on the IO dispatcher,
 * and moves them on according to the outcome. Each step writes a line to
 * loggingProvider.onSuccess.
 */
package app.brirobex.repository

import app.inventory.BriroBexStatusDao
import app.inventory.network.ApiUtils
import app.inventory.network.SyncReportService
import app.inventory3.BriroBexReport
import app.inventory3.StoreConfig
import app.inventory3.SyncedBriroBexItem
import app.request.PostReportingDataRequest
import kotlinx.coroutines.Dispatchers
import print.labels.ResultCallback
import java.util.Date

/**
 * The daily production rows kept for the reporting server, and their upload.
 */
class SyncedBriroBexItemRepository internal constructor(
    private val syncedBriroBexItemDao: BriroBexStatusDao,
    private val nomeInventoryService: SyncReportService,
    private val loggingProvider: ResultCallback
) {
    /**
     * The default values mean success. isFailed and isCanceled are kept apart, so a caller can
     * tell a cancelled sync from a failed one, but both put the rows back to waiting.
     */
    data class SyncResult(
        val isFailed: Boolean = false,
        val errorMessage: String? = null,
        val isCanceled: Boolean = false
    )

    /**
     * Removes every stored row of the report, whether sent or not.
     */
    suspend fun deleteByKey(briroBexReportKey: String) {
        syncedBriroBexItemDao.deleteByBriroBexReportKey(briroBexReportKey)
    }

    /**
     * Replaces the report's rows with one per item of the submitted report, waiting (0) to be sent.
     * Sold packages are what was available less the morning count, at the item's price.
     */
    suspend fun insertBriroBexItems(briroBexReport: BriroBexReport) {
        // Deleting first means that submitting the same key twice leaves only the second set of
        // rows.
        syncedBriroBexItemDao.deleteByBriroBexReportKey(briroBexReport.key)
        // One timestamp serves as the created and updated time of every row, and as submittedAt
        // when the report has none.
        val now = Date()
        // A null item list leaves the report with no rows after the delete, and the log line
        // counts 0.
        briroBexReport.briroBexItems?.forEach { item ->
            syncedBriroBexItemDao.upsert(
                SyncedBriroBexItem(
                    tenantId = briroBexReport.tenantId,
                    storeNumber = briroBexReport.storeNumber,
                    nomeStoreNumber = briroBexReport.locationNumber,
                    briroBexReportKey = briroBexReport.key,
                    itemKey = item.itemId,
                    menuKey = item.menuId,
                    variantParentKey = item.variantParentId,
                    unitPrice = item.price ?: 0.0,
                    reportDate = briroBexReport.reportDate,
                    itemName = item.name,
                    submittedAt = briroBexReport.submittedAt ?: now,
                    shelfLife = item.shelfLife,
                    made = item.made,
                    badLabels = item.getEffectiveBadLabels(),
                    carriedOverFromPreviousDay = item.carriedOverFromPreviousDay,
                    eveningLeft = item.eveningLeft,
                    morningLeft = item.morningLeft ?: 0,
                    packagesSold = item.remainingAfterMorning ?: 0,
                    salesAmount = item.remainingValue ?: 0.0,
                    throwAway = item.throwAway ?: 0,
                    carryOver = item.carryOver ?: 0,
                    itemCode = item.itemCode,
                    categoryKey = item.categoryKey,
                    categoryName = item.categoryName,
                    eveningLeftDate = item.eveningLeftDate,
                    syncStatus = 0,
                    createdDate = now,
                    updatedDate = now
                ).toRecord()
            )
        }
        loggingProvider.onSuccess("SyncedBriroBexItemRepository: stored ${briroBexReport.briroBexItems?.size ?: 0} item(s) of report ${briroBexReport.key}")
    }

    /**
     * Rows at 0 move to 2 while they are sent; the server's answer moves them to 1, or back to 0
     * to be sent again by the next sync.
     */
    suspend fun sendBriroBexItemsToServer(storeConfig: StoreConfig): SyncResult {
        // Only this tenant and store's rows are touched. Rows left at 2 by an earlier run that did
        // not reach its final update are sent here too, because the filter below takes every row
        // at 2.
        syncedBriroBexItemDao.updateStatus(storeConfig.tenantId, storeConfig.storeNumber, 0, 2)
        val items = syncedBriroBexItemDao.getByTenantAndStore(storeConfig.tenantId, storeConfig.storeNumber)
            .orEmpty().filter { it.syncStatus == 2 }
        // With nothing to send, no request is made and the result is a success.
        if (items.isEmpty()) {
            return SyncResult()
        }
        loggingProvider.onSuccess("SyncedBriroBexItemRepository: sending ${items.size} item(s)")
        val response = ApiUtils.safeApiCall(Dispatchers.IO) {
            // The request carries every in-flight row, each converted to its payload.
            nomeInventoryService.syncReport(PostReportingDataRequest(items.map { it.toEntity().toPayload() }))
        }
        val result = when (response) {
            is ApiUtils.ApiResult.Success -> {
                // Success needs both an HTTP success and errorCode 0 in the body. A success
                // response with no body gives a null errorCode, which counts as a failure;
                // errorBody is then null, so the message reads "errorCode null".
                val errorCode = response.value.body()?.result?.briroBexReporting?.errorCode
                if (response.value.isSuccessful && errorCode == 0) {
                    SyncResult()
                } else {
                    SyncResult(isFailed = true, errorMessage = response.value.errorBody()?.string() ?: "errorCode $errorCode")
                }
            }
            is ApiUtils.ApiResult.CancellationError -> SyncResult(isCanceled = true, errorMessage = response.exception.message)
            is ApiUtils.ApiResult.GenericError -> SyncResult(isFailed = true, errorMessage = response.exception.message)
            is ApiUtils.ApiResult.NetworkError -> SyncResult(isFailed = true, errorMessage = response.exception.message)
        }
        // Only rows still at 2 change: after a failure or cancel they go back to 0 and are sent by
        // the next call, and after success they become 1, which this method never picks up again.
        syncedBriroBexItemDao.updateStatus(storeConfig.tenantId, storeConfig.storeNumber, 2, if (result.isFailed || result.isCanceled) 0 else 1)
        return result
    }
}
