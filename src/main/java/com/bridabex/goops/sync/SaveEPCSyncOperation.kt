/*
 * Sync step that saves an EPC response through EpcDataManager, along with the last update id. It
 * then marks the sync data as neither complete nor cancelled.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.sync.SyncData
import app.sync.SyncOperation
import com.bridabex.goops.database.AppDatabase
import app.prepping.EpcDataManager
import kotlinx.coroutines.CoroutineScope

class SaveEPCSyncOperation(context: Context, fullResponse: SyncData, coroutineScope: CoroutineScope) : SyncOperation(context, fullResponse, coroutineScope, false) {

    override suspend fun executeOperation() {
        val dataManager = EpcDataManager(context, AppDatabase.getAppDatabase(context))
        val response = syncData.epcResponse
        // With no response nothing is saved, and the complete and cancelled flags keep their
        // previous values.
        if(response != null) {
            dataManager.saveEpcResponse(response, syncData.lastUpdateId)
            syncData.setComplete(false)
            syncData.setCancelled(false)
        }
    }

}
