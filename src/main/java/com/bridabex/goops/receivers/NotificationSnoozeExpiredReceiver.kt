package com.bridabex.goops.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.util2.AppPreferences as PreferenceHelper
import com.bridabex.goops.database.AppDatabase
import java.util.Date

class NotificationSnoozeExpiredReceiver: BroadcastReceiver() {

    companion object {

    }

    override fun onReceive(context: Context?, intent: Intent?) {

        Log.d("timer", "NotificationSnoozeExpiredReceiver onReceive")

        //get the order id
        val orderId = intent?.data?.getQueryParameter("orderId")

        // Work proceeds only when the data URI carries an orderId query parameter and a context is
        // present.
        if(orderId != null && context != null)
        {
            val appDatabase = AppDatabase.getAppDatabase(context)

            // The removal covers the whole store, keyed by store number and the current epoch
            // milliseconds, not by the orderId.
            val agendaDao = appDatabase.agendaDao()

            //get the store number
            val storeNumber = PreferenceHelper.getInstance(context).getStoreNumber()

            //remove the snoozed delivery order statuses for the store as of the current time
            agendaDao.removeSnoozedDeliveryOrderStatus(storeNumber, Date().time)

        }
    }
}
