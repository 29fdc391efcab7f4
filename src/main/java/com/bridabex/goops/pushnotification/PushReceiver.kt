package com.bridabex.goops.pushnotification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle
import app.prepping.UpdateNotificationHandler

/** Takes a push the push service delivers (its "pushy.me" broadcast) and hands its data on. */
class PushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        UpdateNotificationHandler.handleNotification(context, PersistableBundle().apply {
            putString("notificationType", intent.getStringExtra("notificationType"))
            putString("entitiesToUpdate", intent.getStringExtra("entitiesToUpdate"))
        })
    }
}
