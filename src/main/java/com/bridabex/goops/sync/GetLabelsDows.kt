/*
 * Runs the labels sync step: it logs entry, then has a LabelsDowDataManager built on the app
 * database fetch the labels data, and sets no field of syncData itself.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.prepping.LabelsDowDataManager
import app.sync.SyncData
import app.sync.SyncOperation
import app.util2.AppLogger
import com.bridabex.goops.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

class GetLabelsDows(context: Context, fullResponse: SyncData, coroutineScope: CoroutineScope) : SyncOperation(context,fullResponse, coroutineScope, false, true, false) {
    override suspend fun executeOperation() {
        AppLogger.logFormatted("GetLabelsDows", "in function executeOperation")
        LabelsDowDataManager(context,AppDatabase.getAppDatabase(context)).getLabelsDow()
    }
}
