package com.bridabex.goops.sync

import android.content.Context
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import app.users.AppInfoProvider
import app.users.ChecklistAuth
import app.users.ChecklistErrorReporter
import app.users.ChecklistStyleProvider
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

/**
 * postDataOnly is passed to SyncManager.sync and also turns off sending device data.
 */
class BackgroundChecklistSyncOperation(context: Context, fullResponse: SyncData, coroutineScope: CoroutineScope, private val postDataOnly: Boolean = false) :
    SyncOperation(context, fullResponse, coroutineScope, isInterruptFlowOnError = false, sendDeviceData = !postDataOnly) {

    override suspend fun executeOperation() {
        // The module is set up only if no earlier call initialized it, so a sync can run before
        // any checklist screen does this.
        if (!ChecklistModule.isInitialized) {
            ChecklistModule.initialize(
                context = SubWayApplication.getAppContext(),
                environment = EnvironmentMigrator.requireEnvironment().toSettings(),
                appInfoProvider = AppInfoProvider(SubWayApplication.getAppContext()),
                authProvider = ChecklistAuth(),
                errorReporter = ChecklistErrorReporter(),
                userRepository = NomeUserRepository(),
                reportStyleProvider = ChecklistStyleProvider(),
                initialTerminalAccountId = AppPreferences.ConfigAccess[context].terminalAccountId,
            )
        }
        // The progress message changes only after the first run, and only when subops is enabled
        // or no user is logged in.
        if (SubWayApplication.firstRunDone && (BrandFlags.isSubopsEnabled() ||
                    !BrandFlags.isUserLoggedIn())) {
            val syncProgressDialog = ProgressDialogManager.getInstance()
            syncProgressDialog.message = context.getString(R.string.syncing_checklist_data)
        }
        SyncManager.sync(postDataOnly)
    }
}
