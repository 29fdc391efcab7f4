/*
 * Runs the menu image sync step: it logs entry and starts an OfflineImageDownloader on the step's
 * context, setting no field of syncData, so no outcome is reported through it.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.prepping.OfflineImageDownloader
import app.sync.SyncData
import app.sync.SyncOperation
import app.util2.AppLogger
import kotlinx.coroutines.CoroutineScope

class GetMenuImages(context: Context,
                    fullResponse: SyncData,
                    coroutineScope: CoroutineScope,
                    private var isManualSync: Boolean) : SyncOperation(context, fullResponse, coroutineScope,false,  true, false) {

    override suspend fun executeOperation() {
        AppLogger.logFormatted("getMenuImages", "in function executeOperation")
        OfflineImageDownloader(context).start()
    }
}
