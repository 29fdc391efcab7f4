/*
 * Runs the font download step of the sync through FontsDataManager, passing along whether the sync
 * was started manually. It writes nothing to SyncData itself.
 */
package com.bridabex.goops.sync

import android.content.Context
import com.bridabex.goops.database.AppDatabase
import app.util2.AppLogger
import kotlinx.coroutines.CoroutineScope
import app.prepping.FontsDataManager
import app.sync.SyncData
import app.sync.SyncOperation

class GetFonts(
    context: Context, fullResponse: SyncData, coroutineScope: CoroutineScope, isManualSync: Boolean
) : SyncOperation(context, fullResponse, coroutineScope, false, true, false) {
    /**
     * Captured from the constructor so executeOperation can hand it to FontsDataManager.
     */
    private var manualSync: Boolean

    init {
        manualSync = isManualSync
    }

    override suspend fun executeOperation() {
        AppLogger.logFormatted("getFonts", "in function executeOperation")
        val dataManager = FontsDataManager(
            context, AppDatabase.getAppDatabase(context), manualSync
        )
        dataManager.getFonts()
    }
}
