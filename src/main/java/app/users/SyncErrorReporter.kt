/*
 * Implements RemoteUserService by sending support material when checklist syncs fail. syncUsers
 * serializes the sync payload and, once Utilities reports success, sends a support email with that
 * payload written to a text file. SubWayApplication.hasPendingJob acts as a shared guard, so no
 * new send starts while a Loading result is still pending. fetchUsers sends a sync failure email
 * tagged with the app version, and saveToken writes its message to the Crashlytics log.
 */
package app.users

import android.content.Context
import app.checklist2.ChecklistModule
import app.checklist3.Resource
import app.device2.DeviceIdHelper
import app.prefs2.ChecklistPrefs
import app.prepping.ConfigurationRepository
import app.prepping.StoreManager
import app.prepping.UserDefaultManager
import app.styleable.NomeSettingsCache
import app.user.RemoteUserService
import app.util2.AppPreferences
import app.util2.Utilities as AppUtilities
import app.util4.BrandFlags
import app.util4.Result
import app.util2.Utilities
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.bridabex.checklist.service.retrofit.SyncWrapper
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.subventory.services.SupportLogSender
import com.bridabex.subops.R

class SyncErrorReporter: RemoteUserService {
    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun syncUsers(
        context: Context,
        isOpsChecklist: Boolean,
        eTagResponse: String,
        eTag: String,
        syncWrapper: SyncWrapper,
        onSuccess: () -> Unit,
        onException: (Exception) -> Unit
    ) {
        // Skips all work while an earlier send is pending, and in that case neither onSuccess nor
        // onException is called.
        if (!SubWayApplication.hasPendingJob) {
            val prefs = ChecklistPrefs.getInstance(context)
            val sentAlerts = prefs.foreignEmailSent
            // Null when ChecklistModule or its session provider is missing, and the later check
            // isDebugBuild == false then blocks the send just as true does.
            val isDebugBuild =
                ChecklistModule.getInstance()?.sessionProvider?.isDebugBuild(context)
            // For logged-in users the cached setting decides: String.toBoolean gives true only for
            // "true" in any letter case, and a missing setting defaults to true. Otherwise the
            // configuration from the repository pair's second value decides, also defaulting to
            // true.
            val autoSendEmailOnException = if (BrandFlags.isUserLoggedIn()) {
                NomeSettingsCache
                    .getSetting("AutoSendEmailOnException")
                    ?.toBoolean() ?: true
            } else {
                val config = ConfigurationRepository.getConfiguration(context, null).second
                val use = config?.appSettings?.sendEmailOnForeignKeyFailure ?: true
                use
            }
            if (autoSendEmailOnException && !sentAlerts && isDebugBuild == false) {
                // Exceptions thrown by serialization or by the send call are passed to
                // onException, while a Failure result only clears the pending flag.
                try {
                    val dataToSave = Gson().toJson(syncWrapper)
                    val subject = "${context.getString(R.string.app_name)} " +
                            (if (isOpsChecklist) "Nome" else "") + " Checklist Sync"
                    Utilities.sendForeignKeyEmail(
                        context,
                        subject,
                        eTagResponse,
                        { result ->
                            when (result) {
                                is Result.Loading<*> -> SubWayApplication.hasPendingJob = true
                                is Result.Success<*> -> {
                                    SubWayApplication.hasPendingJob = false
                                    // Prefixes the serial number with its string resource; a null
                                    // serial number leaves just the prefix.
                                    val serialNumber = context.getString(R.string.fetch_logs_serial_number) + (DeviceIdHelper.getSerialNumber(context) ?: "")
                                    SupportLogSender.getInstance(context).sendSupportEmail(
                                        context.getString(R.string.app_name) + " Checklist Sync Foreign key issue",
                                        "",
                                        "",
                                        context.getString(R.string.fetch_logs_subject_field),
                                        serialNumber,
                                        Utilities.writeTextFile(context, Utilities.getLogTag() + eTagResponse, dataToSave ?: ""),
                                        1
                                    )
                                    // onSuccess runs only on a Success result, and only after the
                                    // support email call.
                                    onSuccess()
                                }
                                is Result.Failure<*> -> {
                                    SubWayApplication.hasPendingJob = false
                                }
                            }
                        }
                    )
                } catch (e: Exception) {
                    onException(e)
                }
            }
        }
    }

    override fun saveToken(message: String) {
        crashlytics.log(message)
    }

    override fun fetchUsers(
        context: Context,
        resource: Resource<Unit>,
        callback: (versionError: String) -> Unit
    ) {
        // Nothing is sent unless sending logs on sync failure is enabled.
        if (UserDefaultManager.isSendLogsOnSyncFailure) {
            val versionName = AppUtilities.getInstance().getVersionName(context)
            val versionCode = AppUtilities.getInstance().getVersionCode(context)
            // Example: version name 2.4.1 and code 57 give "2.4.1b57".
            val version = "${versionName}b${versionCode}"
            val syncVersionError = ChecklistPrefs.getInstance(context).getSyncVersionError()
            // Sends when no sync version error is stored or the stored one equals the current
            // version, so a stored value from another version suppresses the email.
            if (syncVersionError == null || syncVersionError == version) {
                SupportLogSender.getInstance(context).sendSupportEmail(
                    AppPreferences.getInstance(context).userName,
                    "",
                    "",
                    context.getString(R.string.sync_failed).format(StoreManager.getStoreNumber(context) ?: ""),
                    resource.message ?: "",
                    callback = { callback?.invoke(version) })
            }
        }
    }
}
