package com.bridabex.appupdate.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.update.AppUpdateManager

/**
 * Broadcast receiver to relaunch the app after it has been updated, when auto launch on update is enabled
 */
class PackageUpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A null manager counts as auto launch off, so nothing is relaunched.
        if (AppUpdateManager.getInstance()?.isAutoLaunchOnUpdate == true) {
            AppUpdateManager.getInstance()?.sharedPrefsPrefsProvider?.save(context, "UPDATE_AVAILABLE", "")
            val launchIntent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
            launchIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // NEW_TASK is needed because a receiver's context has no activity task to start into.
            launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(launchIntent)
        }
    }
}
