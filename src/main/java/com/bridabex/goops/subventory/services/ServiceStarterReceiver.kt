/*
 * Broadcast receiver that ignores the received intent's contents and queues
 * SVNotificationIntentService, which runs pending sync jobs in the background.
 */
package com.bridabex.goops.subventory.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import state.BaseIntentService

class ServiceStarterReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        BaseIntentService.enqueue(context, SVNotificationIntentService::class.java)
    }
}
