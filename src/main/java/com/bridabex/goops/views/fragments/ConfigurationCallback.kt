/*
 * Converts a configuration fetch into a (configuration, error message) pair for an optional
 * callback, dismissing the progress dialog first on both paths. A null message means success,
 * which is how LocationConfigCallback reads it. A null callback drops the result.
 */
package com.bridabex.goops.views.fragments

import android.content.Context
import android.util.Log
import app.prepping.ConfigurationRepository
import app.prepping.LicensingConfigManager
import app.util2.ProgressDialogManager
import com.bridabex.goops.configuration.ConfigurationModel
import com.bridabex.subops.R

class ConfigurationCallback(
    private val context: Context,
    private val callback: ((Pair<ConfigurationModel?, String?>) -> Unit)?,
    private val fragment: SISignInFragment
) : LicensingConfigManager.ConfigurationListener {

    override fun onError(error: String?) {
        ProgressDialogManager.instance.dismiss()
        Log.e("error", error.toString())
        callback?.invoke(Pair(null, context.getString(R.string.failed_to_get_configurationFile)))
    }

    override fun onSuccess(config: ConfigurationModel?) {
        ProgressDialogManager.instance.dismiss()
        val resolved = ConfigurationRepository.getConfiguration(context, config)
        // Only an accepted configuration is forwarded; a rejected one yields the same message as
        // onError.
        if (resolved.first) {
            callback?.invoke(Pair(resolved.second, null))
        } else {
            callback?.invoke(Pair(null, context.getString(R.string.failed_to_get_configurationFile)))
        }
    }
}
