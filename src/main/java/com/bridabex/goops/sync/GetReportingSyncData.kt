/*
 * Runs the reporting sync step: a KioskDataManager on the app database fetches settings with a
 * null second argument, and only the result's failure flag and error message are copied into the
 * shared syncData.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.prepping.KioskDataManager
import app.sync.SyncData
import app.sync.SyncOperation
import com.bridabex.goops.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

class GetReportingSyncData(context: Context,
                           fullResponse: SyncData,
                           coroutineScope: CoroutineScope) : SyncOperation(context, fullResponse, coroutineScope) {

    override suspend fun executeOperation() {
        val manager = KioskDataManager(context, AppDatabase.getAppDatabase(context))
        val result = manager.fetchSettings(context, null)
        syncData.isComplete = result.failed
        syncData.lastError = result.errorMessage
    }
}
