/*
 * Arms and cancels system alarms that deliver broadcasts for timers, order snoozes and externally
 * requested timers. The instance methods take every non-finished timer from the repository and
 * pass each one to the companion's scheduleTimer or cancelAlarms; the companion methods can also
 * be called directly, without an instance. Every alarm is a broadcast PendingIntent built with
 * FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE from API 23 where that flag exists, and is handed to
 * AlarmSetter.scheduleAt. Cancelling works by rebuilding an equal PendingIntent and passing it to
 * AlarmManager.cancel. Timers use request code 100, snoozes 200 and external timers 300, and
 * Android matches PendingIntents by request code plus the intent's action, data and component, but
 * not its extras.
 */
package app.ui

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import app.alarm.AlarmSetter
import app.util4.addToField
import app.repository.TimerRepository
import com.bridabex.goops.entity.TimerInfo
import com.bridabex.goops.receivers.ExternalTimerRequestReceiver
import com.bridabex.goops.receivers.NotificationSnoozeExpiredReceiver
import com.bridabex.goops.receivers.TimerFireReceiver
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import java.util.Calendar
import java.util.Date

/**
 * Holds the context used for bulk cancelling and the repository whose non-finished timers are
 * armed or disarmed in bulk.
 */
class AlarmScheduler(private val appContext: Context, private val repository: TimerRepository) {

    /**
     * Rearms each non-finished timer. scheduleTimer itself cancels removed or cancelled timers and
     * skips those whose endDate has passed with a non-zero runningStatus, so this list needs no
     * further filtering. No shouldPrint is passed, so every URI carries true.
     */
    fun scheduleAll() {
        val timers = repository.getNonFinishedTimers()
        for (timer in timers) {
            scheduleTimer(timer)
        }
    }

    /**
     * Cancels both the start and the end alarm of each non-finished timer. Timers the repository
     * treats as finished are not touched.
     */
    fun cancelAll() {
        val timers = repository.getNonFinishedTimers()
        for (timer in timers) {
            cancelAlarms(timer, appContext)
        }
    }

    companion object {

        /** The scheduler itself, for callers that write AlarmScheduler.helper. */
        val helper: Companion get() = this

        /**
         * Rebuilds the start and end PendingIntents with the same request code and intents used
         * when arming, so AlarmManager.cancel finds the matching alarms. If the alarm service is
         * unavailable, nothing is cancelled. The intents use the default shouldPrint of true.
         */
        private fun cancelAlarms(timerInfo: TimerInfo, context: Context) {
            val alarmMgr: AlarmManager? = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

            val endPendingIntent = PendingIntent.getBroadcast(
                context.applicationContext,
                100,
                buildFireIntent(context, timerInfo, TimerTiming.End),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )

            val startPendingIntent = PendingIntent.getBroadcast(
                context.applicationContext,
                100,
                buildFireIntent(context, timerInfo, TimerTiming.Start),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
            alarmMgr?.cancel(endPendingIntent)
            alarmMgr?.cancel(startPendingIntent)
        }

        /**
         * Targets TimerFireReceiver with an action that tells start from end. This keeps the two
         * alarms of one timer as separate PendingIntents even though both use request code 100.
         */
        private fun buildFireIntent(
            context: Context,
            timerInfo: TimerInfo,
            timing: TimerTiming,
            shouldPrint: Boolean = true
        ): Intent {
            val intent = Intent(context, TimerFireReceiver::class.java)
            if (timerInfo.timer != null) {
                intent.data =
                    Uri.parse("timer://${timerInfo.timerTemplate.id}?timerId=${timerInfo.timer!!.id}&timerShouldPrint=${shouldPrint}")
            }
            intent.action =
                when (timing) {
                    TimerTiming.Start -> {
                        "com.bridabex.goops.receivers.timer.TimerFireReceiver.start"
                    }
                    TimerTiming.End -> {
                        "com.bridabex.goops.receivers.timer.TimerFireReceiver.end"
                    }
                }
            return intent
        }

        /**
         * Packs the external timer's fields as extras under the receiver's own keys. employeeName
         * and employeeId may be null.
         */
        private fun buildExternalTimerIntent(
            context: Context,
            timerName: String,
            endActionMessage: String,
            duration: Int,
            employeeName: String?,
            employeeId: String?
        ): Intent {
            val intent = Intent(context, ExternalTimerRequestReceiver::class.java)
            intent.action = ExternalTimerRequestReceiver.addTimerAction
            intent.putExtra(ExternalTimerRequestReceiver.timerNameExtra, timerName)
            intent.putExtra(ExternalTimerRequestReceiver.endActionMessageExtra, endActionMessage)
            intent.putExtra(ExternalTimerRequestReceiver.durationExtra, duration)
            intent.putExtra(ExternalTimerRequestReceiver.employeeNameExtra, employeeName)
            intent.putExtra(ExternalTimerRequestReceiver.employeeIdExtra, employeeId)
            return intent
        }

        /**
         * Arms a NotificationSnoozeExpiredReceiver broadcast at the time addToField gives for the
         * current date and the minutes value. The order id goes into the URI, so each order gets
         * its own PendingIntent under request code 200. Snoozing the same order again resolves to
         * that same PendingIntent.
         */
        fun scheduleOrderSnooze(context: Context?, orderId: String, minutes: Int) {
            val alarmMgr: AlarmManager? = context?.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

            val scheduleDate = Date().addToField(Calendar.MINUTE, minutes)
            Log.d("Order Snooze", "Order with id $orderId snoozed until $scheduleDate")

            val intent = Intent(context, NotificationSnoozeExpiredReceiver::class.java)
            intent.data = Uri.parse("timer://${orderId}?orderId=${orderId}")

            val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                context?.applicationContext,
                200,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
            AlarmSetter.scheduleAt(pendingIntent, scheduleDate.time)
        }

        /**
         * Formats the timer name and end message from string resources using itemName. It then
         * schedules the external-timer broadcast for the current moment; the duration travels as
         * an extra for the receiver to use.
         */
        fun scheduleExternalTimer(context: Context, itemName: String, duration: Int, employeeName: String?, employeeId: String?) {
            val alarmMgr: AlarmManager? = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            val timerName = context.getString(R.string.external_timer_name_format, itemName)
            val endActionMessage =
                context.getString(R.string.external_timer_end_action_message_format, itemName)

            // The intent has no data and a fixed action, and extras do not count in matching. So
            // every call resolves to the same PendingIntent with code 300, and FLAG_UPDATE_CURRENT
            // replaces its extras with the newest ones.
            val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                context.applicationContext,
                300,
                buildExternalTimerIntent(
                    context,
                    timerName,
                    endActionMessage,
                    duration,
                    employeeName,
                    employeeId,
                ),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
            AlarmSetter.scheduleAt(pendingIntent, Date().time)
        }

        /**
         * Arms or cancels a timer's alarms according to its state, and does nothing when
         * timerInfo.timer is null. The order of checks decides the outcome. A removed or cancelled
         * timer loses both alarms. A timer whose endDate has passed with a non-zero runningStatus
         * is left alone. Otherwise the end alarm is armed, preceded by a start alarm at startDate
         * when runningStatus is non-zero.
         */
        fun scheduleTimer(timerInfo: TimerInfo, shouldPrint: Boolean = true) {
            val context = SubWayApplication.getAppContext()

            val alarmMgr: AlarmManager? = context?.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            if (timerInfo.timer != null) {
                // Removal or a cancellation date overrides all other state. The PendingIntents
                // rebuilt here match the armed alarms only when shouldPrint equals the value used
                // when arming.
                if (
                    timerInfo.timer!!.isRemoved || timerInfo.timer!!.cancelledDate != null) {
                    Log.d("timer", "alarm with id:\${timerInfo.timerId was cancelled at : ${timerInfo.timer!!.cancelledDate}")
                    // Cancel existing alarm
                    val endPendingIntent: PendingIntent = PendingIntent.getBroadcast(
                        context?.applicationContext,
                        100,
                        buildFireIntent(context, timerInfo, TimerTiming.End, shouldPrint),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    )
                    val startPendingIntent = PendingIntent.getBroadcast(
                        context.applicationContext,
                        100,
                        buildFireIntent(context, timerInfo, TimerTiming.Start, shouldPrint),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    )
                    alarmMgr?.cancel(endPendingIntent)
                    alarmMgr?.cancel(startPendingIntent)
                    return
                }

                // Example: with a non-zero runningStatus and endDate 10:00, a call at 10:05
                // returns here with nothing armed, while a call at 9:50 goes on to arm both
                // alarms. With runningStatus 0 this check is skipped, so the end alarm is armed
                // even for a past endDate.
                if (timerInfo.timer!!.endDate < Date() && timerInfo.timer!!.runningStatus != 0) {
                    return
                }

                // Only a non-zero runningStatus gets a start alarm, set to fire at startDate.
                if (timerInfo.timer!!.runningStatus != 0) {
                    val startPendingIntent: PendingIntent = PendingIntent.getBroadcast(
                        context?.applicationContext,
                        100,
                        buildFireIntent(context, timerInfo, TimerTiming.Start, shouldPrint),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    )
                    AlarmSetter.scheduleAt(startPendingIntent, timerInfo.timer!!.startDate.time)
                }

                Log.d("timer", "alarm armed to fire at ${timerInfo.timer!!.endDate}")

                // Armed for every timer that reaches this point. Its End action keeps it from
                // replacing the start alarm.
                val endPendingIntent: PendingIntent = PendingIntent.getBroadcast(
                    context?.applicationContext,
                    100,
                    buildFireIntent(context, timerInfo, TimerTiming.End, shouldPrint),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
                AlarmSetter.scheduleAt(endPendingIntent, timerInfo.timer!!.endDate.time)
            }
        }
    }
}
