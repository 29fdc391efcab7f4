/*
 * Loads EPC data through EpcDataManager backed by the app database. It then copies the result's
 * etag, response, failure flag and error details onto the shared SyncData.
 */
package com.bridabex.goops.sync

import android.content.Context
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.nome.models.EPCResult
import kotlinx.coroutines.CoroutineScope
import app.prepping.EpcDataManager
import app.sync.SyncData
import app.sync.SyncOperation

class GetEpcSyncOperation(
    context: Context,
    fullResponse: SyncData,
    coroutineScope: CoroutineScope,
    interruptFlowOnError: Boolean
) : SyncOperation(context, fullResponse, coroutineScope, interruptFlowOnError)
{
    override suspend fun executeOperation() {
        val dataManager = EpcDataManager(context, AppDatabase.getAppDatabase(context))
        val result: EPCResult = dataManager.getEpc()
        syncData.lastUpdateId = result.etag
        syncData.epcResponse = result.epcResponse
        // isComplete receives result.failed, so a failed fetch sets it to true.
        syncData.isComplete = result.failed
        syncData.lastError = result.errorMessage
        syncData.errorCode = result.errorCode
    }
}
