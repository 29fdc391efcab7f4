/*
 * Handles timer alarm broadcasts. It reads timerId and timerShouldPrint from the query of the
 * intent's data URI and loads the TimerInfo from the timer repository. A start action skips
 * cancelled timers, sets runningStatus to 0, saves the timer and may print a label. An end action
 * sets status 1 and saves; it then opens TimerDialogActivity when the timer notifies all devices
 * or came from this device, and otherwise sets status 2 and saves again.
 */
package com.bridabex.goops.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.callback2.PrinterCallback
import app.device2.DeviceIdHelper
import app.events.EventBus
import app.printer3.PrintRequest
import app.repository.TimerRepository
import app.util4.BrandFlags
import app.util4.RepositoryProvider
import com.bridabex.goops.entity.TimerInfo
import com.bridabex.goops.entity.isPrintAtStart
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.activities.TimerDialogActivity

class TimerFireReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("timer", "TimerFireReceiver onReceive")
        val timerShouldPrint = intent?.getData()?.getQueryParameter("timerShouldPrint")
        val id = intent?.getData()?.getQueryParameter("timerId")
        // Both values are required; a URI without timerId, or a null context, ends the broadcast
        // with no log entry.
        if ((id != null) && (context != null)) {
            val repo: TimerRepository =
                RepositoryProvider.createTimerRepository(context)
            val timerInfo = repo.getTimerInfo(id)
            if (timerInfo == null) {
                Log.d("timer", "Alarm with timerId : $id not found")
                return
            }

            val timer = timerInfo.timer
            if (timer != null) {
                // Actions are matched as plain strings; any other action leaves the timer
                // untouched.
                if (intent?.action == "com.bridabex.goops.receivers.timer.TimerFireReceiver.start") {
                    if (timer.cancelledDate != null) {
                        Log.d("timer", "Alarm with timerId : $id is already cancelled")
                        return
                    }

                    timer.runningStatus = 0
                    repo.updateTimer(timer, false)

                    if (timerInfo.printLabelByDefault && timerInfo.isPrintAtStart()) {
                        // Printing is suppressed only when the query parameter is exactly "false";
                        // a missing parameter (null) or any other text such as "0" counts as true.
                        printTimer(timerInfo, timerShouldPrint != "false")
                    }
                } else if (intent?.action == "com.bridabex.goops.receivers.timer.TimerFireReceiver.end") {
                    timer.runningStatus = 1
                    repo.updateTimer(timer, false)

                    if (timerInfo.notifyOnAllDevices || timer.sourceId == DeviceIdHelper.getSerialNumber(
                            context
                        )
                    ) {
                        val intent1 = Intent(context, TimerDialogActivity::class.java)
                        // The context here is not an Activity, so starting an activity from it
                        // needs FLAG_ACTIVITY_NEW_TASK.
                        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent1)
                    } else {
                        // On a device that is not notified, the end state is written twice: first
                        // status 1, then status 2.
                        timer.runningStatus = 2
                        repo.updateTimer(timer, false)
                    }
                }
            }
        }
    }

    companion object {
    }

    /**
     * With shouldPrint false it only logs. Otherwise the printable box is built before the branch,
     * including on the Subops path, where only a PrintRequest event is posted and the box is not
     * used.
     */
    private fun printTimer(timerInfo: TimerInfo, shouldPrint: Boolean) {
        Log.d("timer", "printing timer: " + timerInfo.getName())
        if (shouldPrint) {
            val timerPrintableBox =
                SubWayApplication.cacheLabelStore.buildTimerBox(timerInfo, false)

            if (BrandFlags.isSubopsEnabled) {
                EventBus.getInstance()?.post(PrintRequest(timerInfo))
            } else {
                SubWayApplication.labelPrinter.prepareTrayForPrint(
                    timerPrintableBox,
                    object : PrinterCallback {
                        override fun onSuccess() {
                            // The box is printed only after the tray is ready, stamped with the
                            // current epoch milliseconds as a string; the failure and
                            // not-connected callbacks do nothing, so those cases produce no label
                            // and no retry.
                            SubWayApplication.cacheLabelStore.printTimer(
                                timerPrintableBox,
                                System.currentTimeMillis().toString()
                            )
                        }

                        override fun onFailure() {
                        }

                        override fun onPrinterNotConnected() {
                        }
                    })
            }
        }
    }
}
