/*
 * Runs the work behind the recurring sync alarm. It reschedules the alarm, posts a
 * BreadFlavorSource event and starts log trimming on a new thread. If a logged-in user's refresh
 * token is missing or invalid it logs the user out; otherwise it runs a sync. When automatic
 * recurring sync is on, the sync, the configuration load and the licensing fetch run as a chain of
 * nested callbacks. Every place that chain stops ends in postSyncEvent, which posts a GoHomeFlag
 * taken from the intent extras and then a SyncErrorEvent.
 */
package com.bridabex.goops.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.backup.LogFileManager
import app.events.EventBus
import app.preferences.AppPreferences
import track.BreadFlavorSource
import app.printer3.GoHomeFlag
import app.printer3.SyncErrorEvent
import app.prepping.LicensingConfigManager
import app.prepping.OfflineDataManager
import app.prepping.SyncAlarmScheduler
import app.prepping.UserDefaultManager
import app.util2.AppLogger
import app.util2.TokenStore
import app.util4.BrandFlags
import app.util2.Utilities
import com.bridabex.goops.configuration.ConfigurationModel
import com.bridabex.goops.database.entity.sync.LicensingModuleWrapper
import java.util.Calendar
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class SyncAlarmBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        AppLogger.logFormatted("SyncAlarmBroadcastReceiver", "onReceive")
        // This call comes before the context null check, so the alarm is rescheduled even when the
        // rest of onReceive is skipped.
        SyncAlarmScheduler.scheduleSync(false)
        val eventBus = EventBus.getInstance()
        eventBus?.post(BreadFlavorSource())
        // Everything below needs a Context; with a null context only the rescheduling and the
        // event post above take place.
        if (context != null) {
            subscribeInBackground()
            Utilities.initContext(context)
            if (BrandFlags.isUserLoggedIn()) {
                // Logout is chosen when any of three checks fails: no stored refresh token, a
                // token whose getValueData() is null, or isNomeTokenValid returning false. The ||
                // short-circuit means the second loadRefreshToken call and its getValueData() run
                // only when the first call returned non-null.
                if (((TokenStore.loadRefreshToken(context) == null)
                            || (TokenStore.loadRefreshToken(context).getValueData() == null)
                            || !Utilities.isNomeTokenValid(context))
                ) {
                    AppLogger.logFormatted(
                        "SyncAlarmBroadcastReceiver",
                        "going to logout as token invalid"
                    )
                    // The lambda object itself is appended, not its result
                    AppLogger.logFormatted(
                        "SyncAlarmBroadcastReceiver", "nomeRefreshToken: " + {
                            TokenStore.loadRefreshToken(context)
                        }
                    )
                    AppLogger.logFormatted(
                        "SyncAlarmBroadcastReceiver", "nomeRefreshToken" + {
                            TokenStore.loadRefreshToken(context).getValueData()
                        }
                    )
                    AppLogger.logFormatted(
                        "SyncAlarmBroadcastReceiver",
                        "isNomeRefreshTokenValid" + Utilities.isNomeTokenValid(
                            context
                        )
                    )
                    // This run makes no sync attempt after logout.
                    Utilities.logout(context, true, false, 1208)
                } else {
                    AppLogger.logFormatted("SyncAlarmBroadcastReceiver", "Sync")
                    performSync(context, intent)
                }
            } else {
                AppLogger.logFormatted("SyncAlarmBroadcastReceiver", "Sync")
                performSync(context, intent)
            }
        }
    }

    /**
     * Does nothing unless automaticRecurringSync is set. Otherwise it stores the current time in
     * syncFromAlarmManager before runAutoSync starts, so the stored value marks when the sync
     * began, not when it ended.
     */
    private fun performSync(context: Context, intent: Intent?) {
        if (UserDefaultManager.automaticRecurringSync) {
            AppPreferences.getInstance(context).syncFromAlarmManager =
                Calendar.getInstance()
                    .getTimeInMillis()
            OfflineDataManager.runAutoSync(
                context,
                show_loading = false,
                callback = { _, _ ->
                    AppLogger.logScreenEvent(
                        "Sync callback",
                        SyncAlarmBroadcastReceiver::class.java.getSimpleName(),
                        ""
                    )
                    val licensingConfigManager = LicensingConfigManager(context)
                    licensingConfigManager.loadConfiguration(object :
                        LicensingConfigManager.ConfigurationListener {
                        override fun onError(errorMessage: String?) {
                            AppLogger.logScreenEvent(
                                "Getting Json configuration: Failure",
                                SyncAlarmBroadcastReceiver::class.java.getSimpleName(),
                                ""
                            )
                            // A configuration failure skips the licensing fetch but still posts
                            // the same events as a full success.
                            postSyncEvent(intent)
                        }

                        override fun onSuccess(configuration: ConfigurationModel?) {
                            AppLogger.logScreenEvent(
                                "Getting Json configuration: Success",
                                SyncAlarmBroadcastReceiver::class.java.getSimpleName(),
                                ""
                            )
                            licensingConfigManager.fetchLicensingInfo(object :
                                LicensingConfigManager.LicensingListener {
                                override fun onError(errorMessage: String?) {
                                    AppLogger.logScreenEvent(
                                        "Getting Licensing Info: Failure",
                                        SyncAlarmBroadcastReceiver::class.java.getSimpleName(),
                                        ""
                                    )
                                    postSyncEvent(intent)
                                }

                                override fun onSuccess(licensingModuleWrapper: LicensingModuleWrapper?) {
                                    AppLogger.logScreenEvent(
                                        "Getting Licensing Info: Success",
                                        SyncAlarmBroadcastReceiver::class.java.getSimpleName(),
                                        ""
                                    )
                                    // Success and failure of the licensing fetch lead to the same
                                    // postSyncEvent call, so listeners cannot tell them apart from
                                    // this receiver.
                                    postSyncEvent(intent)
                                }
                            })
                        }
                    })
                })
        }
    }

    /**
     * A GoHomeFlag is posted only when both the intent and its extras exist. Bundle.getInt returns
     * 0 for a missing key, so extras without sync_param_go_home give GoHomeFlag(false); only the
     * value 1 gives true. SyncErrorEvent is posted in every case, after any GoHomeFlag.
     */
    private fun postSyncEvent(intent: Intent?) {
        if (intent != null) {
            val extras = intent.getExtras()
            if (extras != null) {
                val go_home = extras.getInt("sync_param_go_home")
                if (go_home == 1) {
                    EventBus.getInstance()?.post(GoHomeFlag(true))
                } else {
                    EventBus.getInstance()?.post(GoHomeFlag(false))
                }
            }
        }
        EventBus.getInstance()?.post(SyncErrorEvent())
    }

    companion object {
        /**
         * The emitter is not used; the only work is trimming log files to
         * UserDefaultManager.logFilesLimit.
         */
        private fun runBackgroundTask(subscriber: ObservableEmitter<Any>) {
            LogFileManager().trimLogs(UserDefaultManager.logFilesLimit)
        }
    }

    /**
     * The observable emits no items, so its only effect is that the trim runs on a fresh thread
     * instead of blocking onReceive.
     */
    private fun subscribeInBackground() {
        Observable.create<Any> { runBackgroundTask(it) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnError { }
            .subscribe()
    }
}
