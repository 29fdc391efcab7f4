/*
 * Passes the package path from an update broadcast to the update manager for version checking,
 * logging arrival and path first.
 */
package com.bridabex.appupdate.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.update.AppUpdateManager

/**
 * A Broadcast receiver to receive signal from [AppUpdateManager]
 */
class AppUpdateBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        AppUpdateManager.getInstance()?.getLogger()?.log("App update Broadcast with app update received")
        // A missing extra gives null, which is passed unchanged to checkDownloadedVersion.
        val data = intent.getStringExtra("apkPath")
        AppUpdateManager.getInstance()?.getLogger()?.log("App update Data received:  $data")
        // With no manager instance, each safe call is skipped and the broadcast is ignored.
        AppUpdateManager.getInstance()?.checkDownloadedVersion(data)
    }
}
