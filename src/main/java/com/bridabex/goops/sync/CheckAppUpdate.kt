/*
 * Sync step that starts the app update manager on first use and then scans already downloaded
 * update files. It is passed to the base to run in parallel, with no flow interruption on error
 * and no device data.
 */
package com.bridabex.goops.sync

import android.content.Context
import com.bridabex.goops.subventory.SubWayApplication
import app.device.DeviceInfoProvider
import app.device.LogPrinter
import app.device.PreferenceStore
import app.update.AppUpdateManager
import kotlinx.coroutines.CoroutineScope
import app.util2.AppLogger
import app.sync.SyncData
import app.sync.SyncOperation

class CheckAppUpdate(
    context: Context, fullResponse: SyncData, coroutineScope: CoroutineScope, private val isManualSync: Boolean
) : SyncOperation(
    context, fullResponse, coroutineScope, isInterruptFlowOnError = false,
    isRunsInParallel = true, sendDeviceData = false
) {

    override suspend fun executeOperation() {
        AppLogger.logFormatted("getLabels", "in function executeOperation")
        // The manager is initialized only once; later runs skip straight to the scan.
        if (!AppUpdateManager.isInitialized()) {
            AppUpdateManager.initialize(context, LogPrinter(), PreferenceStore(), true, DeviceInfoProvider(SubWayApplication.getAppContext()))
        }
        // If getInstance returns null, the scan is silently skipped.
        AppUpdateManager.getInstance()?.scanDownloadedFiles()
    }
}
