/*
 * Handles the result of a configuration fetch. On failure it posts a sync error event unless a
 * label template is active, logs the failure under the current screen, and passes false to
 * onResult if one is given. On success it starts a licensing fetch whose callback gets the same
 * activity, flag and handler.
 */
package com.bridabex.goops.views.activities

import android.app.Activity
import android.util.Log

import app.events.EventBus
import app.printer3.SyncErrorEvent
import app.prepping.LicensingConfigManager
import app.util2.AppLogger

import com.bridabex.goops.configuration.ConfigurationModel

class ConfigSyncCallback(
    private val mainActivity: SubOpsMainActivity,
    private val isLabeling: Boolean,
    private val activity: Activity,
    private val onResult: ((Boolean) -> Unit)?
) : LicensingConfigManager.ConfigurationListener {

    override fun onError(errorMessage: String?) {
        // The event is skipped while labelTemplate is true, but the failure is still logged and
        // reported.
        if (!mainActivity.labelTemplate) {
            EventBus.getInstance()?.post(SyncErrorEvent())
        }
        AppLogger.logScreenEvent(
            "Failed to fetch the json configuration updates...",
            if (!isLabeling) "Home Screen" else "Labeling",
            ""
        )
        Log.i("Syncing", "Error")
        onResult?.invoke(false)
    }

    override fun onSuccess(model: ConfigurationModel?) {
        mainActivity.scheduleManager.fetchLicensingInfo(
            SyncResultCallback(
                mainActivity,
                isLabeling,
                activity,
                onResult
            )
        )
    }
}
