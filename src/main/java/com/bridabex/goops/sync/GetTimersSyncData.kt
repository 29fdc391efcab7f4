/*
 * Runs the Timers module sync through TimersDataManager and copies its ETag, portal response,
 * failure flag and error details into the shared syncData.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.prepping.PortalDataManager
import app.prepping.TimersDataManager
import app.sync.SyncData
import app.sync.SyncOperation
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.sync.portal.PortalData
import com.bridabex.goops.nome.models.PortalResponse
import kotlinx.coroutines.CoroutineScope

class GetTimersSyncData(
    context: Context,
    fullResponse: SyncData,
    coroutineScope: CoroutineScope
) : SyncOperation(context, fullResponse, coroutineScope, true, true) {

    override suspend fun executeOperation() {
        val dataManager: PortalDataManager = TimersDataManager(context, AppDatabase.getAppDatabase(context))
        val response = dataManager.sync(PortalDataManager.SyncModule.Timers)
        syncData.roleCode = response.eTag
        // Unchecked cast, so a wrong response type fails only when the data is read later.
        syncData.rolePortal = response.response as PortalResponse<PortalData>?
        syncData.isComplete = response.failed
        syncData.lastError = response.errorMessage
        syncData.errorCode = response.errorCode
    }

}
