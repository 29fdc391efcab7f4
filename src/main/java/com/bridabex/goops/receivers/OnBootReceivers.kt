/*
 * Restores scheduled work after a device boot or a change in exact-alarm permission. Both cases
 * enqueue the alarm-restart service, resync if stale and reschedule the purge alarm, in that
 * order. On boot, the lite version first opens the app's launch activity.
 */
package com.bridabex.goops.receivers

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.prepping.PurgeAlarmScheduler
import app.prepping.SyncAlarmScheduler
import app.util2.Utilities
import com.bridabex.goops.service.RestartAlarmsService

class OnBootReceivers :BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // A null intent or null action returns at once, and any other action matches no branch and
        // does nothing.
        when (intent?.action ?: return) {

            Intent.ACTION_BOOT_COMPLETED -> {

                // Just launch the activity upon completion
                if (context != null && Utilities.isLiteVersion()) {
                    val packageName = context.packageName
                    val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
                    context.startActivity(launchIntent)
                }

                // The service is enqueued only with a non-null context. The two scheduler calls
                // below take no context, so they run either way.
                context?.let { RestartAlarmsService.enqueue(it) }

                SyncAlarmScheduler.resyncIfStale()

                PurgeAlarmScheduler.schedulePurgeAlarm()
            }

            //exact alarm permission changed... reschedule the alarms
            AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED ->
            {
                context?.let { RestartAlarmsService.enqueue(it) }

                SyncAlarmScheduler.resyncIfStale()

                PurgeAlarmScheduler.schedulePurgeAlarm()

            }
        }
    }
}
