/*
 * Reacts to a brand configuration fetch for the sign-in fragment. A configuration that
 * ConfigurationRepository accepts resets the fragment's fields. An error or a rejected
 * configuration is logged as a screen event, and the fragment falls back to onContextReady.
 */
package com.bridabex.goops.views.fragments

import android.content.Context
import android.util.Log
import app.prepping.ConfigurationRepository
import app.prepping.LicensingConfigManager
import app.util2.AppLogger
import com.bridabex.goops.configuration.ConfigurationModel
import com.bridabex.goops.database.entity.sync.LicensingInfo

class BrandConfigCallback(
    private val context: Context,
    private val fragment: SISignInFragment
) : LicensingConfigManager.ConfigurationListener {

    override fun onError(error: String?) {
        Log.e("error", error.toString())
        // Any exception from the logging or from onContextReady is caught and only printed, so
        // this error callback cannot crash its caller.
        @Suppress("TooGenericExceptionCaught")
        try {
            val className = SISignInFragment::class.java.simpleName
            AppLogger.logScreenEvent("Didn't get brand configuration", className, error.toString())
            fragment.onContextReady(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSuccess(config: ConfigurationModel?) {
        val resolved = ConfigurationRepository.getConfiguration(context, config)
        // The pair's first value tells whether the configuration was accepted; resetFields runs on
        // both sides of the licensing check below.
        if (resolved.first) {
            if (LicensingInfo.hasBridaBexModels()) {
                fragment.resetFields()
            } else {
                fragment.resetFields()
            }
        } else {
            val className = SISignInFragment::class.java.simpleName
            AppLogger.logScreenEvent(
                "Didn't get brand configuration",
                className,
                "error getting licensing in sign in"
            )
            fragment.onContextReady(context)
        }
    }
}
