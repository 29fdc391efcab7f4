package com.bridabex.goops.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.preferences.AppPreferences
import app.prepping.OfflinePurgeManager
import app.prepping.PurgeAlarmScheduler
import java.util.Date

class PurgeAlarmBroadcastReceiver: BroadcastReceiver() {

    companion object {

    }

    override fun onReceive(context: Context?, intent: Intent?) {

        //run the purge as of now
        OfflinePurgeManager.purgeOldData(Date().time) {
                purgeCutoffDate: Long, wasPurged: Boolean ->

            //if we purged, save the time
            if(wasPurged && context != null)
            {
                // Saves the cutoff, not the run time, and only when data was purged.
                AppPreferences.get(context).purgeFromAlarmManager = purgeCutoffDate
            }

            //schedule the alarm to fire the new time
            PurgeAlarmScheduler.schedulePurgeAlarm()
        }
    }
}
