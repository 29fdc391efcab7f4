package com.bridabex.goops.sync

import android.content.Context
import com.bridabex.goops.database.AppDatabase
import app.prepping.TimersDataManager
import app.sync.SyncData
import app.sync.SyncOperation
import kotlinx.coroutines.CoroutineScope

class SaveTimersSyncData(context: Context, fullResponse: SyncData, coroutineScope: CoroutineScope)
    : SyncOperation(context, fullResponse, coroutineScope, isInterruptFlowOnError = true) {

    override suspend fun executeOperation() {
        val dataManager = TimersDataManager(context, AppDatabase.getAppDatabase(context))
        // Without a role portal nothing is saved and the flag keeps its previous value.
        syncData.getRolePortal()?.let {
            val roleCode = syncData.getRoleCode()
            val complete = dataManager.saveTimersData(it, roleCode)

            // mark the sync data with the result of saving the timers; complete stays the error
            // flag that ends the run
            syncData.setSuccessful(complete)
        }
    }


}
