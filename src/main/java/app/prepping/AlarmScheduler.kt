/*
 * Schedules a PendingIntent as an RTC_WAKEUP alarm, either at an absolute wall-clock time or after
 * a delay from now. Both methods get AlarmManager from the application context. They set an exact
 * alarm when the OS is below Android 12 (S) or exact alarms are allowed, and otherwise a
 * ten-minute window that starts at the target time. No state is kept between calls.
 */
package app.prepping

import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Build
import androidx.core.content.ContextCompat
import com.bridabex.goops.subventory.SubWayApplication
import java.util.Calendar

object AlarmScheduler {


    /**
     * triggerAtMillis is wall-clock epoch milliseconds because RTC_WAKEUP is used.
     */
    fun scheduleAt(pendingIntent: PendingIntent, triggerAtMillis: Long) {
        val alarmManager = ContextCompat.getSystemService(SubWayApplication.getAppContext(), AlarmManager::class.java) as AlarmManager

        when {
            // The || short-circuits, so canScheduleExactAlarms is only called on S and later, the
            // only versions where that method exists.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms() -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // The allow-while-idle variant lets the alarm fire even while the device is in
                    // Doze.
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerAtMillis,
                        pendingIntent
                    )
                } else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
                }
            }

            else -> {
                // Exact alarms not permitted: fall back to a ten-minute window
                alarmManager.setWindow(
                    AlarmManager.RTC_WAKEUP,
                    triggerAtMillis,
                    600000L,
                    pendingIntent
                )
            }
        }
    }


    /**
     * The trigger time is the current wall-clock time plus delayInMillis, so a delay of 60000
     * fires about one minute after the call. Unlike scheduleAt, the exact branch never uses the
     * allow-while-idle variant.
     */
    fun scheduleAfter(pendingIntent: PendingIntent, delayInMillis: Long) {
        val alarmManager = ContextCompat.getSystemService(SubWayApplication.getAppContext(), AlarmManager::class.java) as AlarmManager

        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms() -> {
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    Calendar.getInstance().timeInMillis + delayInMillis,
                    pendingIntent
                )
            }

            else -> {
                // Exact alarms not permitted: fall back to a ten-minute window
                alarmManager.setWindow(
                    AlarmManager.RTC_WAKEUP,
                    Calendar.getInstance().timeInMillis + delayInMillis,
                    600000L,
                    pendingIntent
                )
            }
        }
    }
}
