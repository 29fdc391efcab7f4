/*
 * Sync step that logs its entry and then restarts the print server using the operation's context.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.printing.PrintServerHelper
import app.sync.SyncData
import app.sync.SyncOperation
import app.util2.AppLogger
import kotlinx.coroutines.CoroutineScope

class RemotePrintingSyncOperation(context: Context, fullResponse: SyncData, coroutineScope: CoroutineScope) : SyncOperation(context, fullResponse, coroutineScope, false, true, false) {

    /**
     * The sync data is ignored here; only the base class's context is used.
     */
    override suspend fun executeOperation() {
        AppLogger.logFormatted("RemotePrintingSyncOperation", "in function executeOperation");
        PrintServerHelper.restartServer(context)
    }
}
