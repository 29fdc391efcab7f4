/*
 * Schedules and cancels a wake-up alarm that fires PurgeAlarmBroadcastReceiver. The next time
 * comes from the last purge timestamp kept in AppPreferences. Both methods build the same
 * PendingIntent, so a cancel or a new schedule replaces any earlier alarm.
 */
package app.prepping

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import app.preferences.AppPreferences
import com.bridabex.goops.receivers.PurgeAlarmBroadcastReceiver
import com.bridabex.goops.subventory.SubWayApplication
import java.util.Calendar
import java.util.Date

object PurgeAlarmScheduler {
    private var alarmManager: AlarmManager? = null

    /**
     * The AlarmManager is looked up once, when the object is first used. If the service is not an
     * AlarmManager, both methods do nothing.
     */
    init {
        val am = SubWayApplication.getAppContext().getSystemService(Context.ALARM_SERVICE)
        alarmManager = if (am is AlarmManager) am else null
    }

    fun schedulePurgeAlarm() {
        val lastPurge = AppPreferences.getInstance(SubWayApplication.getAppContext()).purgeFromAlarmManager
        var ts: Long
        if (lastPurge == 0L) {   //  if never purged, schedule for 1 minute
            val c = Calendar.getInstance()
            c.add(Calendar.MINUTE, 1)
            ts = c.timeInMillis
        } else {
            // The next purge falls seven days after the last one, moved to 04:00:00 local time. A
            // last purge on a Monday at 23:00 gives the next Monday at 04:00, a few hours under a
            // week; a last purge at 02:00 gives slightly over a week.
            val c = Calendar.getInstance()
            c.time = Date(lastPurge)
            c.add(Calendar.DAY_OF_YEAR, 7)
            c[Calendar.HOUR_OF_DAY] = 4
            c[Calendar.MINUTE] = 0
            c[Calendar.SECOND] = 0
            c[Calendar.MILLISECOND] = 0
            ts = c.timeInMillis
            if (ts < Date().time) {
                //  if last purge exceeds 7 days, schedule for 1 minute
                val cc = Calendar.getInstance()
                cc.add(Calendar.MINUTE, 1)
                ts = cc.timeInMillis
            }
        }
        SubWayApplication.getAppContext()?.let { ctx ->
            alarmManager?.let { alm ->
                val intent = Intent(ctx, PurgeAlarmBroadcastReceiver::class.java)
                // FLAG_IMMUTABLE exists only from API 23, so the call is split by version. The
                // request code 666 and an equal Intent must match in both methods for cancel to
                // find the alarm.
                val pendingIntent = if (VERSION.SDK_INT >= VERSION_CODES.M) PendingIntent.getBroadcast(
                    ctx, 666, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                else PendingIntent.getBroadcast(
                    ctx, 666, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT)
                alm.cancel(pendingIntent)
                // set is inexact on recent Android versions, so the alarm may fire somewhat after
                // ts.
                alm.set(AlarmManager.RTC_WAKEUP, ts, pendingIntent)
            }
        }
    }

    fun cancelPurgeAlarm() {
        SubWayApplication.getAppContext()?.let { ctx ->
            alarmManager?.let { alm ->
                val intent = Intent(ctx, PurgeAlarmBroadcastReceiver::class.java)
                val pendingIntent = if (VERSION.SDK_INT >= VERSION_CODES.M) PendingIntent.getBroadcast(
                    ctx, 666, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ) else PendingIntent.getBroadcast(ctx, 666, intent, PendingIntent.FLAG_CANCEL_CURRENT)
                alm.cancel(pendingIntent)
            }
        }
    }
}
