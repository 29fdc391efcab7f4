package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import com.bridabex.goops.subventory.SubWayApplication

/**
 * Arms a broadcast with the system AlarmManager at an exact wall-clock time, waking the device and
 * firing in doze too. Arming again with a matching PendingIntent replaces the earlier alarm.
 */
object AlarmSetter {

    fun scheduleAt(pendingIntent: PendingIntent, triggerAtMillis: Long) {
        val alarmManager = SubWayApplication.getAppContext()
            .getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        // Without the exact-alarm permission (API 31+) the alarm is armed inexactly instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        }
    }
}
