/*
 * Runs when the automatic sync ends: it logs a screen event, schedules the next sync, posts
 * SyncErrorEvent if the event bus exists and clears the main activity's loading state.
 */
package com.bridabex.goops.views.fragments

import app.events.EventBus
import app.prepping.SyncAlarmScheduler
import app.printer3.SyncErrorEvent
import app.util2.AppLogger
import com.bridabex.goops.subventory.main.MainActivity

internal class SyncCompletionCallback(
    private val mainActivity: MainActivity
) : Function2<Boolean?, String?, Unit> {

    override fun invoke(success: Boolean?, message: String?) {
        onSyncFinished(success, message)
    }

    /**
     * Neither argument is read, so these steps run the same whatever success and message hold.
     */
    private fun onSyncFinished(success: Boolean?, message: String?) {
        val className = SISignInFragment::class.java.simpleName
        AppLogger.logScreenEvent("Sync callback", className, "")
        SyncAlarmScheduler.scheduleSync(false)
        val bus = EventBus.getInstance()
        if (bus != null) {
            SyncErrorEvent().also { bus.post(it) }
        }
        this.mainActivity.setLoading(false)
    }
}
