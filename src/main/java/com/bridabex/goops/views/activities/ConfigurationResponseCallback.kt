/*
 * Handles the result of a configuration request. Success and error both post a SyncErrorEvent to
 * the event bus. Success first logs a screen event keyed by SubOpsMainActivity's simple class
 * name.
 */
package com.bridabex.goops.views.activities

import app.events.EventBus
import app.printer3.SyncErrorEvent
import app.prepping.LicensingConfigManager
import app.util2.AppLogger
import com.bridabex.goops.configuration.ConfigurationModel

class ConfigurationResponseCallback : LicensingConfigManager.ConfigurationListener {

  override fun onSuccess(response: ConfigurationModel?) {
    val logKey = SubOpsMainActivity::class.java.simpleName
    AppLogger.logScreenEvent(
      "Getting configuration - received response from API call", logKey,
      ""
    )
    EventBus.getInstance()?.post(SyncErrorEvent())
  }

  override fun onError(error: String?) {
    EventBus.getInstance()?.post(SyncErrorEvent())
  }
}
