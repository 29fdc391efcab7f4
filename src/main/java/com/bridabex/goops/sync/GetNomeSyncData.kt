/*
 * Runs the labeling sync step: a KioskDataManager, used through its PortalDataManager type, syncs
 * the Labeling module, and the single result is copied into the shared syncData as the current
 * sync id, the location portal response, and the completion and error fields.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.prepping.KioskDataManager
import app.prepping.PortalDataManager
import app.sync.SyncData
import app.sync.SyncOperation
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.sync.portal.PortalData
import com.bridabex.goops.nome.models.PortalResponse
import kotlinx.coroutines.CoroutineScope

class GetNomeSyncData(context: Context,
                      fullResponse: SyncData,
                      coroutineScope: CoroutineScope) : SyncOperation(context, fullResponse, coroutineScope, true, true) {

    override suspend fun executeOperation() {
        val kioskManager: PortalDataManager = KioskDataManager(context, AppDatabase.getAppDatabase(context))
        val result = kioskManager.sync(PortalDataManager.SyncModule.Labeling)
        // The eTag goes to currentSyncId here, while the settings step stores its eTag in
        // lastSyncId.
        syncData.currentSyncId = result.eTag
        syncData.locationPortal = result.response as PortalResponse<PortalData>?
        syncData.isComplete = result.failed
        syncData.lastError = result.errorMessage
        syncData.errorCode = result.errorCode
    }
}
