/*
 * Runs the settings sync step: a SettingsDataManager, used through its PortalDataManager type,
 * syncs the Settings module, and its result fills the shared syncData with the last sync id, the
 * brand portal response, and the completion and error fields.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.prepping.PortalDataManager
import app.prepping.SettingsDataManager
import app.sync.SyncData
import app.sync.SyncOperation
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.sync.portal.PortalData
import com.bridabex.goops.nome.models.PortalResponse
import kotlinx.coroutines.CoroutineScope

class GetPortalSettingsSyncData(context: Context,
                                fullResponse: SyncData,
                                coroutineScope: CoroutineScope) : SyncOperation(context, fullResponse, coroutineScope, true, true, false) {

    override suspend fun executeOperation() {
        val manager: PortalDataManager = SettingsDataManager(context, AppDatabase.getAppDatabase(context))
        val result = manager.sync(PortalDataManager.SyncModule.Settings)
        syncData.lastSyncId = result.eTag
        syncData.brandPortal = result.response as PortalResponse<PortalData>?
        syncData.isComplete = result.failed
        // The result's shouldRestart flag is carried into syncData as isCancelled.
        syncData.isCancelled = result.shouldRestart
        syncData.lastError = result.errorMessage
        syncData.errorCode = result.errorCode
    }
}
