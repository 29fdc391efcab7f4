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
        // Without a role portal nothing is saved and both flags keep their previous values.
        syncData.getRolePortal()?.let {
            val roleCode = syncData.getRoleCode()
            // One result drives both flags, so a failed save marks neither.
            val complete = dataManager.saveTimersData(it, roleCode)

            // mark the sync data with the result of saving the timers
            syncData.setComplete(complete)
            syncData.setSuccessful(complete)
        }
    }


}
