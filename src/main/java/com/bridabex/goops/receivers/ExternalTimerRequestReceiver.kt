/*
 * Starts a custom timer when another app or component sends the addTimer broadcast, but only if
 * licensing shows timers enabled and not marked coming soon. The request's fields come from intent
 * extras under the companion's keys. A zero duration is logged and dropped. Otherwise the timer
 * repository starts the timer on an IO coroutine, and a toast naming the timer is shown on the
 * main thread afterwards.
 */
package com.bridabex.goops.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.util2.AppLogger
import app.util4.RepositoryProvider
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExternalTimerRequestReceiver: BroadcastReceiver() {

    companion object {
        /**
         * Senders must use exactly this action string; a broadcast with any other action is
         * ignored without logging.
         */
        val addTimerAction: String = "com.bridabex.goops.receivers.ExternalTimerRequestReceiver.addTimer"
        val timerNameExtra: String = "ExternalTimerName"
        val endActionMessageExtra: String = "ExternalTimerEndActionMessage"
        val durationExtra: String = "ExternalTimerDuration"
        val employeeNameExtra: String = "ExternalTimerEmployeeName"
        val employeeIdExtra: String = "ExternalTimerEmployeeId"
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        if(intent?.action == addTimerAction)
        {
            val licenses = LicensingInfo.getLicenses(SubWayApplication.getAppContext())

            // Null licenses or null timers fail the enabled check and reach the else log. A null
            // comingSoon counts as not coming soon, so enabled=true with comingSoon=null still
            // starts the timer.
            if(licenses?.timers?.enabled == true && licenses.timers?.comingSoon != true)
            {
                //get the extras
                val timerName = intent?.getStringExtra(timerNameExtra) ?: ""
                val endActionMessage = intent?.getStringExtra(endActionMessageExtra) ?: ""
                // A missing duration extra defaults to 0, so leaving it out behaves the same as
                // sending 0 and no timer is created.
                val duration = intent?.getIntExtra(durationExtra, 0) ?: 0
                val employeeName = intent?.getStringExtra(employeeNameExtra) ?: ""

                //check the duration... if its 0 then we are just no-oping
                if(duration == 0)
                {
                    AppLogger.logScreenEvent("Timer Duration is 0, it will not be created", ExternalTimerRequestReceiver::class.java.simpleName, "")
                }
                else {

                    // launch does not wait, so onReceive returns before the timer is started and
                    // before the toast appears.
                    CoroutineScope(Dispatchers.IO).launch {

                        withContext(Dispatchers.IO) {

                            val timerRepository = RepositoryProvider.createTimerRepository(SubWayApplication.getAppContext())

                            timerRepository.startCustomTimer(timerName,
                                               endActionMessage,
                                               duration,
                                              employeeName)
                        }

                        // The toast is shown only after startCustomTimer returns on IO, so it
                        // never appears if that call throws. It is skipped if the broadcast's
                        // context was null.
                        withContext(Dispatchers.Main) {
                            context?.let { ctx ->
                                Toast.makeText(
                                    ctx,
                                    ctx.getString(R.string.external_timer_started_toast_format, timerName),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }
            }
            else
            {
                AppLogger.logScreenEvent("Attempted to start Timer from Labeling but Timers are not enabled for this location", ExternalTimerRequestReceiver::class.java.simpleName, "")
            }
        }
    }

}
