package com.bridabex.goops.sync

import android.content.Context
import app.prepping.KioskDataManager
import app.sync.SyncData
import app.sync.SyncOperation
import com.bridabex.goops.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

class SaveNomeSyncData(
    context: Context,
    fullResponse: SyncData,
    coroutineScope: CoroutineScope
) : SyncOperation(context, fullResponse, coroutineScope, true) {

    override suspend fun executeOperation() {
        val manager = KioskDataManager(context, AppDatabase.getAppDatabase(context))
        val data = syncData.locationPortal

        // If locationPortal is null, nothing is saved and sync success keeps whatever value it
        // already had.
        data?.let {
            val previousSyncId = syncData.currentSyncId
            val success = manager.saveNomeData(it, previousSyncId)
            // The result goes to successful; complete stays the error flag that ends the run.
            syncData.setSuccessful(success)
        }
    }
}
