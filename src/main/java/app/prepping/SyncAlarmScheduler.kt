/*
 * Schedules and cancels a delayed broadcast to SyncAlarmBroadcastReceiver. scheduleSync builds a
 * PendingIntent with request code 0 and a go-home extra, cancels any matching alarm, then hands it
 * to AlarmScheduler with a 300000 ms (five minute) delay. cancelSync builds a matching
 * PendingIntent without the extra and cancels it. resyncIfStale compares the stored alarm-sync
 * time with now and schedules a sync only when more than ten minutes have passed.
 */
package app.prepping

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.preferences.AppPreferences
import com.bridabex.goops.receivers.SyncAlarmBroadcastReceiver
import com.bridabex.goops.subventory.SubWayApplication
import java.util.Calendar

object SyncAlarmScheduler {
    /** The one instance, as callers written against a singleton holder reach it. */
    @JvmField
    val instance = this

    /**
     * Looked up from the application context on each use.
     */
    private val alarmManager: AlarmManager?
        get() = SubWayApplication.getAppContext()
            .getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * The extra is always present, set to 1 or 0.
     */
    private fun createSyncIntent(context: Context, redirectToHome: Boolean): Intent {
        return Intent(context, SyncAlarmBroadcastReceiver::class.java).apply {
            if (redirectToHome) {
                putExtra("sync_param_go_home", 1)
            } else {
                putExtra("sync_param_go_home", 0)
            }
        }
    }

    fun scheduleSync(redirectToHome: Boolean) {
        // With no application context the call returns without scheduling.
        val context = SubWayApplication.getAppContext() ?: return
        alarmManager?.let { am ->
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // FLAG_IMMUTABLE is added from API 23 on; FLAG_CANCEL_CURRENT drops any existing
                // PendingIntent with the same identity, so the new extra takes effect.
                PendingIntent.getBroadcast(
                    context,
                    0,
                    createSyncIntent(context, redirectToHome),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )
            } else {
                PendingIntent.getBroadcast(
                    context,
                    0,
                    createSyncIntent(context, redirectToHome),
                    PendingIntent.FLAG_CANCEL_CURRENT
                )
            }
            // Cancelling first leaves at most one pending alarm for this intent.
            am.cancel(pendingIntent)
            AlarmScheduler.scheduleAfter(pendingIntent, 300000L)
        }
    }

    fun cancelSync() {
        val context = SubWayApplication.getAppContext() ?: return
        alarmManager?.let { am ->
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Intent matching ignores extras, so this intent without the extra still matches
                // the one scheduleSync used.
                PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent(context, SyncAlarmBroadcastReceiver::class.java),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )
            } else {
                PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent(context, SyncAlarmBroadcastReceiver::class.java),
                    PendingIntent.FLAG_CANCEL_CURRENT
                )
            }
            am.cancel(pendingIntent)
        }
    }

    /**
     * Schedules a new sync when more than 10 minutes have passed since the last recorded alarm sync.
     */
    fun resyncIfStale() {
        val prefs = AppPreferences.factory.getInstance(SubWayApplication.getAppContext()) as AppPreferences
        val last = prefs.syncFromAlarmManager
        val now = Calendar.getInstance().timeInMillis
        val STALE_MS = 600000L // 10 min
        // For example, a stored time of 0 is always stale, and a gap of 600001 ms schedules a sync
        // that does not redirect home.
        if (now - last > STALE_MS) {
            scheduleSync(false)
        }
    }
}
