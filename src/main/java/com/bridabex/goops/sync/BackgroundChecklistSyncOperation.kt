/*
 * Sync step that makes sure the checklist module is initialized and then runs the checklist sync.
 * postDataOnly is forwarded to SyncManager.sync and also turns off sendDeviceData in the base
 * operation. The base also gets isInterruptFlowOnError false.
 */
package com.bridabex.goops.sync

import android.content.Context
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import app.users.AppInfoProvider
import app.users.ChecklistLogger
import app.users.SyncErrorReporter
import app.users.ReportStyleProvider
import app.users.NomeUserRepository
import kotlinx.coroutines.CoroutineScope
import app.util2.ProgressDialogManager
import app.checklist2.ChecklistModule
import app.sync.SyncData
import app.sync.SyncOperation
import app.util4.BrandFlags
import app.checklist.upload.SyncManager
import app.prepping.EnvironmentMigrator
import app.preferences.AppPreferences

class BackgroundChecklistSyncOperation(context: Context, fullResponse: SyncData, coroutineScope: CoroutineScope, private val postDataOnly: Boolean = false) :
    SyncOperation(context, fullResponse, coroutineScope, isInterruptFlowOnError = false, sendDeviceData = !postDataOnly) {

    /**
     * Initialization runs only while the module reports it is uninitialized, so repeated syncs
     * reuse the first setup.
     */
    override suspend fun executeOperation() {
        if (!ChecklistModule.isInitialized()) {
            ChecklistModule.initialize(
                appContext = SubWayApplication.getAppContext(),
                environment = EnvironmentMigrator.requireEnvironment().toSettings(),
                sessionProvider = AppInfoProvider(SubWayApplication.getAppContext()),
                loggingProvider = ChecklistLogger(),
                errorReportingProvider = SyncErrorReporter(),
                usersProvider = NomeUserRepository(),
                reportProvider = ReportStyleProvider(),
                version = AppPreferences.get(context).terminalAccountId,
            )
        }
        // Only the text of the shared progress dialog changes here, and only after first run when
        // Subops is enabled or no user is logged in.
        if (SubWayApplication.firstRunDone && (BrandFlags.isSubopsEnabled ||
                    !BrandFlags.isUserLoggedIn())) {
            val syncProgressDialog = ProgressDialogManager.getInstance()
            syncProgressDialog.setMessage(context.getString(R.string.syncing_checklist_data))
        }
        SyncManager.sync(postDataOnly)
    }
}
