package com.bridabex.goops.sync

import android.content.Context
import app.prepping.SettingsDataManager
import app.sync.SyncData
import app.sync.SyncOperation
import com.bridabex.goops.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

class SavePortalSettingsSyncData(
    context: Context,
    fullResponse: SyncData,
    coroutineScope: CoroutineScope
) : SyncOperation(context, fullResponse, coroutineScope, true) {

    override suspend fun executeOperation() {
        val manager = SettingsDataManager(context, AppDatabase.getAppDatabase(context))
        val data = syncData.brandPortal

        // If brandPortal is null, nothing is saved and sync success keeps whatever value it
        // already had.
        data?.let {
            val previousSyncId = syncData.currentSyncId
            val success = manager.saveSettingsData(it, previousSyncId)
            // The result goes to successful; complete stays the error flag that ends the run.
            syncData.setSuccessful(success)
        }
    }
}
