/*
 * Runs the app's background sync as an ordered chain of sync operations on an IO coroutine scope.
 * runAutoSync is the entry point. It checks preference flags, then uses a one-permit semaphore
 * around the isSyncing check-and-set so only one run starts at a time; a caller that finds a run
 * active is retried through a timer with the same arguments. manageSyncing builds either the full,
 * license-gated list or a post-only list and awaits the operations in order. After each step it
 * reads the shared SyncData flags to decide whether to restart, stop, log out or continue, then
 * clears isSyncing and reports through the callback.
 */
package app.prepping

import android.content.Context
import android.os.Handler
import app.preferences.AppPreferences
import app.sync.SyncData
import app.sync.SyncOperation
import app.util2.AppPreferences as AccountHelper
import app.util2.AppLogger
import app.util4.CrashlyticsLogger
import app.util2.Utilities
import app.util4.BrandFlags.isUserLoggedIn
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.database.entity.sync.LicensingModuleConfiguration
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.sync.BackgroundChecklistSyncOperation
import com.bridabex.goops.sync.BackgroundNomeSyncOperation
import com.bridabex.goops.sync.CheckAppUpdate
import com.bridabex.goops.sync.GetBrandSyncData
import com.bridabex.goops.sync.GetEpcSyncOperation
import com.bridabex.goops.sync.GetFonts
import com.bridabex.goops.sync.GetInventorySyncData
import com.bridabex.goops.sync.GetLabels
import com.bridabex.goops.sync.GetLabelsDows
import com.bridabex.goops.sync.GetMenuImages
import com.bridabex.goops.sync.GetNomeSyncData
import com.bridabex.goops.sync.GetPortalSettingsSyncData
import com.bridabex.goops.sync.GetPostSettingsData
import com.bridabex.goops.sync.GetReportingSyncData
import com.bridabex.goops.sync.GetSyncData
import com.bridabex.goops.sync.GetSyncUserData
import com.bridabex.goops.sync.GetTimersSyncData
import com.bridabex.goops.sync.PostEPCAtmaSyncOperation
import com.bridabex.goops.sync.PostInventorySyncData
import com.bridabex.goops.sync.PostSyncData
import com.bridabex.goops.sync.RemotePrintingSyncOperation
import com.bridabex.goops.sync.SaveBrandSyncData
import com.bridabex.goops.sync.SaveEPCSyncOperation
import com.bridabex.goops.sync.SaveHardcodedPrinterSettings
import com.bridabex.goops.sync.SaveInventorySyncData
import com.bridabex.goops.sync.SaveNomeSyncData
import com.bridabex.goops.sync.SavePortalSettingsSyncData
import com.bridabex.goops.sync.SaveSyncData
import com.bridabex.goops.sync.SaveSyncUserData
import com.bridabex.goops.sync.SaveTimersSyncData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CancellationException
import java.util.concurrent.Semaphore

object OfflineDataManager {

    /**
     * Backing flag for isSyncing and isSyncInProgress. runAutoSync sets it to true before
     * manageSyncing starts. manageSyncing sets it back to false when it stops on isFinished, on an
     * interrupting error or on normal completion; a restart leaves it true.
     */
    private var syncing = false
    /**
     * The single pending retry. The task and its timer are set together in scheduleTimerTask and
     * cleared together in cancelTimerTask, so both are null when no retry is waiting.
     */
    private var timerTask: CallbackTimerTask? = null
    private var timer: Timer? = null

    /**
     * One permit, so only one thread at a time can read and set isSyncing in runAutoSync. The
     * overrides only add a log entry before delegating, and acquire blocks the calling thread
     * until the permit is free.
     */
    val syncingSemaphore: Semaphore = object : Semaphore(1) {
        override fun acquire() {
            AppLogger.logScreenEvent(
                "Acquiring Syncing Semaphore",
                OfflineDataManager::class.java.simpleName,
                ""
            )
            super.acquire()
        }

        override fun release() {
            AppLogger.logScreenEvent(
                "Releasing Syncing Semaphore",
                OfflineDataManager::class.java.simpleName,
                ""
            )
            super.release()
        }
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes this
     * object. CallbackTimerTask posts through it, so retries run on that thread rather than on the
     * Timer thread.
     */
    private val uiHandler = Handler()

    /**
     * The setter is public, so code outside this object can change the flag without taking
     * syncingSemaphore.
     */
    var isSyncing: Boolean
        get() = syncing
        set(isSyncing) {
            syncing = isSyncing
        }

    /**
     * Read-only view of the same flag that isSyncing exposes.
     */
    val isSyncInProgress: Boolean
        get() = syncing

    /**
     * A null configuration gives false. A prep-only license disables timers even when the timers
     * module is enabled.
     */
    private fun isTimersEnabled(licensingModuleConfiguration: LicensingModuleConfiguration?): Boolean {
        if (licensingModuleConfiguration != null) {
            return licensingModuleConfiguration.timers?.enabled == true && licensingModuleConfiguration.prepOnlyLicense != true
        }

        return false
    }

    /**
     * Same rule as isTimersEnabled, applied to the checklist module: null gives false, and a
     * prep-only license wins over enabled.
     */
    private fun isChecklistEnabled(licensingModuleConfiguration: LicensingModuleConfiguration?): Boolean {
        if (licensingModuleConfiguration != null) {
            return licensingModuleConfiguration.checklist?.enabled == true && licensingModuleConfiguration.prepOnlyLicense != true
        }

        return false
    }

    /**
     * A null configuration counts as allowed when the user is logged in, because null != true. For
     * example, a logged-in user with no licenses gets the full operation set.
     */
    private fun isSyncAllowed(licensingModuleConfiguration: LicensingModuleConfiguration?): Boolean {
        return isUserLoggedIn && licensingModuleConfiguration?.prepOnlyLicense != true
    }

    /**
     * Only on devices where Utilities.isModel9418() is true, and never for a prep-only license; a
     * null configuration passes the license part.
     */
    private fun shouldCheckAppUpdate(licensingModuleConfiguration: LicensingModuleConfiguration?): Boolean {
        return Utilities.isModel9418() && licensingModuleConfiguration?.prepOnlyLicense != true
    }

    /**
     * Stricter than the plain labeling?.enabled checks in buildSyncOperationsList. A module marked
     * comingSoon or a prep-only license turns it off, and null gives false.
     */
    private fun isLabelingActive(licensingModuleConfiguration: LicensingModuleConfiguration?): Boolean {
        if (licensingModuleConfiguration != null) {
            return licensingModuleConfiguration.labeling?.enabled == true && licensingModuleConfiguration.labeling?.comingSoon != true
                    && licensingModuleConfiguration.prepOnlyLicense != true
        }

        return false
    }


    /**
     * Only one retry is pending at a time. If a task already exists, this call's callback is added
     * to it and runs after the callbacks already there. The task first fires after 2000 ms and
     * then every 2000 ms.
     */
    private fun scheduleTimerTask(callbackFunction: () -> Unit) {
        if (timerTask == null) {
            val timerTask = CallbackTimerTask(callbackFunction)
            this.timerTask = timerTask
            val timer = Timer()
            this.timer = timer
            // Schedule the repeating task after a delay.
            timer.scheduleAtFixedRate(timerTask, 2000, 2000)
        } else {
            // Chaining example: with A pending, adding B makes the callback { A(); B() }. When it
            // fires, A's runAutoSync sets isSyncing, so B's runAutoSync finds a run active and
            // schedules a fresh timer.
            val pendingCallback = timerTask!!.callbackFunction
            timerTask!!.callbackFunction = { pendingCallback(); callbackFunction() }
        }
    }

    /**
     * Exceptions from cancel are only printed. The fields are cleared in every case, so the next
     * scheduleTimerTask creates a new Timer instead of reusing a cancelled one, which Timer does
     * not allow.
     */
    private fun cancelTimerTask() {
        try {
            if (timerTask != null) {
                timerTask!!.cancel()
                timer?.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        timerTask = null
        timer = null
    }

    /**
     * The callback is a var so scheduleTimerTask can append to it while the task is pending.
     */
    private class CallbackTimerTask(var callbackFunction: () -> Unit) : TimerTask() {

        /**
         * Runs on the Timer thread every 2000 ms and hands the work to uiHandler. While a sync is
         * still in progress the posted block does nothing, and the next tick tries again.
         */
        override fun run() {
            uiHandler.post {
                if (!isSyncInProgress) {
                    // Cancelled before the callback runs, so the fields are null and a runAutoSync
                    // called from the callback can schedule a new task if it is blocked again.
                    cancelTimerTask()
                    this.callbackFunction()
                }
            }
        }
    }

    /**
     * Order matters: every operation shares one SyncData, and non-parallel ones are awaited in
     * list order. Example: a prep-only license fails every gate, so the list is
     * SaveHardcodedPrinterSettings followed by the six fixed operations from GetSyncData to
     * SaveSyncUserData, seven in all.
     */
    private fun buildSyncOperationsList(context: Context, data: SyncData, scope: CoroutineScope,
                                        syncDate: Date?, skipLoadSettings : Boolean, forceSettings : Boolean,
                                        showLoading: Boolean, isManualSync: Boolean): ArrayList<SyncOperation> {
        val operationList = ArrayList<SyncOperation>()
        val licensingModuleConfiguration =
            LicensingInfo.getLicenses(SubWayApplication.getAppContext())
        // Captured once, so GetSyncData and SaveSyncData get the same date when syncDate is null.
        val todayDate = Date()
        if (isSyncAllowed(licensingModuleConfiguration)) {
            operationList.add(GetPortalSettingsSyncData(context, data, scope))
            operationList.add(SavePortalSettingsSyncData(context, data, scope))
            // Labeling or media enables the nome pair. Unlike isLabelingActive, this check ignores
            // comingSoon and the prep-only flag; isSyncAllowed has already rejected prep-only
            // licenses.
            if (licensingModuleConfiguration?.labeling?.enabled == true || licensingModuleConfiguration?.media?.enabled == true)
            {
                operationList.add(GetNomeSyncData(context, data, scope)) // for nome
                operationList.add(SaveNomeSyncData(context, data, scope))
            }
            if (licensingModuleConfiguration?.timers?.enabled == true) {
                operationList.add(GetTimersSyncData(context, data, scope))
                operationList.add(SaveTimersSyncData(context, data, scope))
            }
            if (licensingModuleConfiguration?.labeling?.enabled == true || licensingModuleConfiguration?.media?.enabled == true) {
                operationList.add(GetLabels(context, data, scope, isManualSync)) // for labels
                operationList.add(GetFonts(context, data, scope, isManualSync))
                operationList.add(GetLabelsDows(context, data, scope)) // for labels
                operationList.add(RemotePrintingSyncOperation(context, data, scope))
            }

            // The inventory get, save and post steps run for every allowed sync, whatever the
            // module licenses say.
            operationList.add(GetInventorySyncData(context, data, scope)) // for inventory
            operationList.add(SaveInventorySyncData(context, data, scope))
            operationList.add(PostInventorySyncData(context, data, scope))

            // EPC posting needs labeling itself; media alone is not enough.
            if (licensingModuleConfiguration?.labeling?.enabled == true) {
                operationList.add(PostEPCAtmaSyncOperation(context, data, scope, false, false)) // for epc
            }

            operationList.add(BackgroundNomeSyncOperation(context, data, scope)) // for nome

            operationList.add(GetReportingSyncData(context, data, scope))

            if (licensingModuleConfiguration?.labeling?.enabled == true) {
                operationList.add(
                    GetEpcSyncOperation(context, data, scope, false)
                )
                operationList.add(SaveEPCSyncOperation(context, data, scope))
            }
        } else
        {
            // When sync is not allowed, this is the only operation from this block. The checklist,
            // brand, menu image and fixed tail steps below are still checked on their own.
            operationList.add(SaveHardcodedPrinterSettings(context, data, scope))
        }

        if (isChecklistEnabled(licensingModuleConfiguration))
        {
            operationList.add(
                BackgroundChecklistSyncOperation(
                    context,
                    data,
                    scope
                )
            )
        }

        // Brand data is tied to the timers gate, so it is skipped for prep-only licenses even
        // though it sits outside the isSyncAllowed block.
        if(isTimersEnabled(licensingModuleConfiguration)) {
            operationList.add(GetBrandSyncData(context, data, scope)) // for brands
            operationList.add(SaveBrandSyncData(context, data, scope))
        }

        if (isLabelingActive(licensingModuleConfiguration)) {
            operationList.add(GetMenuImages(context, data, scope, isManualSync))
        }

        // These six steps are added on every call, whatever the license and login state.
        operationList.add(GetSyncData(context, data, scope, syncDate ?: todayDate))
        operationList.add(SaveSyncData(context, data, scope, syncDate ?: todayDate))
        operationList.add(PostSyncData(context, data, scope, showLoading))
        operationList.add(GetPostSettingsData(context, data, scope, skipLoadSettings, forceSettings))
        operationList.add(GetSyncUserData(context, data, scope))
        operationList.add(SaveSyncUserData(context, data, scope))

        // Added last, so the update check runs only after every earlier step has gone through
        // without stopping the loop.
        if (shouldCheckAppUpdate(licensingModuleConfiguration)) {
            operationList.add(
                CheckAppUpdate(
                    context,
                    data,
                    scope,
                    isManualSync
                )
            )
        }

        return operationList
    }

    /**
     * Posts pending local data without fetching anything. manageSyncing calls it only when
     * post_data_only is true, so the checklist operation always receives true here. PostSyncData
     * is added unconditionally and always comes last.
     */
    private fun buildPostOnlyOperationsList(context: Context, data: SyncData, scope: CoroutineScope,
                                            show_loading: Boolean, post_data_only: Boolean): ArrayList<SyncOperation> {
        val operationList = ArrayList<SyncOperation>()
        val licensingModuleConfiguration =
            LicensingInfo.getLicenses(SubWayApplication.getAppContext())
        // Prep-only or logged-out states skip the inventory and nome posts but can still reach
        // PostSyncData.
        if(isSyncAllowed(licensingModuleConfiguration)) {
            operationList.add(
                PostInventorySyncData(
                    context,
                    data,
                    scope
                )
            ) // for inventory
            operationList.add(
                BackgroundNomeSyncOperation(
                    context,
                    data,
                    scope
                )
            ) // for nome
        }
        if (isChecklistEnabled(licensingModuleConfiguration)) {
            operationList.add(
                BackgroundChecklistSyncOperation(
                    context,
                    data,
                    scope,
                    post_data_only
                )
            )
        }
        operationList.add(PostSyncData(context, data, scope, show_loading))
        return operationList
    }

    private fun manageSyncing(context: Context, newSyncDate: Date?, skipLoadSettings : Boolean, forceSettings : Boolean,
                              show_loading: Boolean, isManualSync: Boolean, post_data_only: Boolean,
                              resultCallback: (success: Boolean, result: String?) -> Unit) {
        // A fresh scope on each call that is not stored anywhere, so nothing in this object can
        // cancel a running sync from outside.
        val scope = CoroutineScope(Dispatchers.IO)
        // The single SyncData that every operation in this run receives, so one step's flags are
        // what the loop reads after the next step.
        val data = SyncData()


        scope.launch {
            var restart = false
            val operationList = ArrayList<SyncOperation>()
            if (!post_data_only)
                operationList.addAll(buildSyncOperationsList(
                    context,
                    data,
                    this,
                    newSyncDate,
                    skipLoadSettings,
                    forceSettings,
                    show_loading,
                    isManualSync
                ))
            else
                operationList.addAll(buildPostOnlyOperationsList(
                    context,
                    data,
                    this,
                    show_loading,
                    post_data_only
                ))

            // Operations that are not parallel are awaited in list order. Parallel ones are only
            // started, so the flag checks below read whatever state syncData holds at that moment.
            // An exception from await is logged and counts as the step's error (complete), and the
            // flags below decide whether the loop goes on.
            outerLoop@ for (operation in operationList) {
            // Called for every operation in order. Parallel ones keep running while the loop moves
            // on.
            val task = operation.startOperationAsync()

                if (!operation.isRunsInParallel) {
                    try {
                        task.await()
                    } catch (e: CancellationException) {
                        AppLogger.logScreenEvent(
                            "Syncing in progress... - CancellationException was caught and sync is stopping",
                            OfflineDataManager::class.java.simpleName,
                            ""
                        )
                        data.isComplete = true
                    } catch (e: Exception) {
                        AppLogger.logScreenEvent(
                            "Syncing in progress... - Exception was caught and sync is stopping",
                            OfflineDataManager::class.java.simpleName,
                            ""
                        )
                        data.isComplete = true
                    }
                }
                

            // A cancellation abandons the remaining operations and starts a new run with the same
            // arguments after the loop.
            if (operation.syncData.isCancelled) {
                    restart = true
                    // Records the cancellation through CrashlyticsLogger before the loop breaks.
                    CrashlyticsLogger.setSyncCancelled(true)
                    break@outerLoop // stop and restart sync
                }

            // Stops without running later operations and reports failure with no message; this
            // check comes before the error handling below.
            if (operation.syncData.isFinished) {// stop
                    resultCallback(false, null)
                    isSyncing = false
                    CrashlyticsLogger.setSyncInProgress(isSyncInProgress)
                    return@launch
                }

                // Only operations marked to interrupt the flow end the run on error. Others have
                // their error cleared and the loop continues.
                if (operation.syncData.isComplete && operation.isInterruptFlowOnError) {
                    val errorResult = operation.syncData.lastError
                    if (errorResult == "LOGOUT") {
                        AppLogger.logFormatted("Sync response stated a logout" + operation.syncData.lastError)
                        val errorCode = operation.syncData.errorCode
                        // The second argument is true only when errorCode equals 1208. The code is
                        // also passed through unchanged.
                        Utilities.logout(
                            context, errorCode == 1208,
                            false, errorCode
                        )
                        // A logout passes the error string to the caller; every other interrupting
                        // error reports null.
                        resultCallback(false, operation.syncData.lastError)
                    } else {
                        resultCallback(false, null)
                    }

                    isSyncing = false
                    CrashlyticsLogger.setSyncInProgress(isSyncInProgress)
                    return@launch
                } else if (operation.syncData.isComplete) { // reset for next operation
                    data.isComplete = false
                    data.warning = null
                    data.lastError = ""
                }
            }

            // The restart calls manageSyncing directly, so it skips the semaphore and the checks
            // in runAutoSync. isSyncing stays true during the restarted run, so another runAutoSync
            // waits for it through the timer.
            if (restart) {
                // Passes the original arguments again; a fresh SyncData and scope are created
                // inside.
                manageSyncing(context, newSyncDate, skipLoadSettings, forceSettings, show_loading,
                    isManualSync, post_data_only, resultCallback)
            } else {
                // Runs only after all operations finish without an interrupt. isSyncing is cleared
                // before the callback, so the callback can start another sync.
                RolePermissionChecker.syncMissingUserRoles(context)
                isSyncing = false
                resultCallback(true, null)
                CrashlyticsLogger.setSyncInProgress(isSyncInProgress)
            }
        }
    }

    /**
     * Callback outcomes: automatic sync disabled gives false; syncing disabled without forceSync
     * gives true; not signed in gives false; a busy state defers the call through the timer;
     * otherwise manageSyncing reports the result.
     */
    @Suppress("LocalVariableName")
    fun runAutoSync(context: Context, date: Date? = null, skipLoadSettings : Boolean = false, forceSettings : Boolean = false,
                    show_loading: Boolean = true, forceSync : Boolean = false, isWorkRunning : Boolean = false,
                    isManualSync: Boolean = false, post_data_only: Boolean = false,
                    callback: (success: Boolean, result: String?) -> Unit) {

        val factory = AppPreferences
        // Checked first. forceSync does not override this preference, only isSyncingDisabled
        // below.
        if (!factory.getInstance(context).isAutomaticSyncDisabled) {
            AppLogger.logScreenEvent("Syncing in progress...", OfflineDataManager::class.java.simpleName, "")
            if (factory.getInstance(context).isSyncingDisabled && !forceSync) {
                callback(true, null)
                return
            }

            val semaphore = syncingSemaphore
            // Held only long enough to read and set isSyncing, never for the whole sync.
            semaphore.acquire()

            // A sync is already running. Release at once and retry through the timer with the
            // same arguments.
            if (isSyncing) {
                semaphore.release()
                AppLogger.logScreenEvent(
                    "Syncing in progress... - Checking and executing timer tasks",
                    OfflineDataManager::class.java.simpleName,
                    ""
                )
                this.scheduleTimerTask { ->
                    runAutoSync(context, date, skipLoadSettings, forceSettings, show_loading, forceSync,
                        isWorkRunning, isManualSync, post_data_only, callback)
                }
            } else {
                // Checked only when no sync is running, so a deferred call repeats this check when
                // its retry fires.
                if (!AccountHelper.getInstance(context).isSignedIn()) { // no account in device
                    // The permit is released before the callback so a callback that calls back
                    // into this object is not blocked.
                    semaphore.release()
                    callback(false, null) // IGNORE RESULT SINCE IT IS NOT LOGGED IN
                    return
                }

                // Set while the permit is held, so two callers racing here cannot both start a
                // run.
                isSyncing = true
                semaphore.release()
                CrashlyticsLogger.setSyncInProgress(isSyncing)
                manageSyncing(context, date, skipLoadSettings, forceSettings, show_loading, isManualSync, post_data_only, callback)
            }
        } else {
            AppLogger.logScreenEvent("Automatic Sync is Disabled", OfflineDataManager::class.java.simpleName, "")
            callback(false, null)
        }
    }

    /**
     * Fixed-argument entry point: isWorkRunning, isManualSync and post_data_only are always false,
     * so it always builds the full operation list.
     */
    @JvmOverloads
    fun sync(context: Context, date: Date?, skipLoadSettings : Boolean, forceSettings : Boolean,
             show_loading: Boolean, forceSync : Boolean, callback: (success: Boolean, result: String?) -> Unit) {
        runAutoSync(context, date, skipLoadSettings, forceSettings, show_loading, forceSync,
            false, false, false, callback)
    }

}
