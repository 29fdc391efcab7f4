/*
 * Reschedules all timer alarms in a background job. enqueue submits an empty Intent under a fixed
 * job id, and onHandleWork builds a timer repository for this service's context and has it
 * schedule everything.
 */
package com.bridabex.goops.service

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.JobIntentService
import app.util4.RepositoryProvider
import app.format.LabelFormats

class RestartAlarmsService : JobIntentService() {

    /**
     * Called on a JobIntentService background thread, so blocking work is acceptable here.
     */
    override fun onHandleWork(intent: Intent) {
        Log.d("service", "RestartAlarmsService onHandleWork called")
        val timerRepository = RepositoryProvider.createTimerRepositoryForContext(this)
        timerRepository.scheduleAll()
    }

    companion object {
        fun enqueue(context: Context) {
            Log.d("service", "RestartAlarmsService enqueueWork called")
            // The job id comes from LabelFormats.restartAlarmsJobId and must stay the same for this
            // service.
            JobIntentService.enqueueWork(context,
                    RestartAlarmsService::class.java, LabelFormats.restartAlarmsJobId, Intent())
        }
    }

}
