/*
 * Reports the result of a licensing sync. Success and error both post a SyncErrorEvent unless
 * labelTemplate(activity) is true. Both log a screen event tagged Labeling or Home Screen
 * according to the labeling flag, then invoke the optional callback with true or false. Success
 * also posts a LicensingModuleHolder for a non-null response and sends GoHomeFlag(false) when
 * labeling. It then records the configuration status and the current time in AppPreferences.
 */
package com.bridabex.goops.views.activities

import android.app.Activity
import android.util.Log
import app.events.EventBus
import app.preferences.AppPreferences
import app.printer3.GoHomeFlag
import app.printer3.LicensingModuleHolder
import app.printer3.SyncErrorEvent
import app.prepping.LicensingConfigManager
import app.util2.AppLogger
import com.bridabex.goops.database.entity.sync.LicensingModuleWrapper

class SyncResultCallback(
  private val activity: SubOpsMainActivity,
  private val labeling: Boolean,
  private val context: Activity,
  private val callback: ((Boolean) -> Unit)?
) : LicensingConfigManager.LicensingListener {

  override fun onSuccess(response: LicensingModuleWrapper?) {
    if (!SubOpsMainActivity.labelTemplate(activity)) {
      EventBus.getInstance()?.post(SyncErrorEvent())
    }
    response?.let {
      EventBus.getInstance()?.post(LicensingModuleHolder(it))
    }
    AppLogger.logScreenEvent(
      "Syncing data...", if (labeling) {
        "Labeling"
      } else {
        "Home Screen"
      }, ""
    )
    if (labeling) {
      EventBus.getInstance()?.post(GoHomeFlag(false))
    }
    // The preferences are written before the callback runs, so the callback sees the updated
    // configuration status and date.
    AppPreferences.getInstance(context).configurationStatus = true
    AppPreferences.getInstance(context).setConfigurationDate(System.currentTimeMillis())
    callback?.invoke(true)
  }

  override fun onError(error: String?) {
    if (!SubOpsMainActivity.labelTemplate(activity)) {
      EventBus.getInstance()?.post(SyncErrorEvent())
    }
    AppLogger.logScreenEvent(
      "Failed to fetch the latest updates...",
      if (labeling) {
        "Labeling"
      } else {
        "Home Screen"
      }, ""
    )
    Log.i("Syncing", "Error")
    callback?.invoke(false)
  }
}
