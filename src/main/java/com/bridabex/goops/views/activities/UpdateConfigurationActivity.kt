/*
 * Screen that forces a configuration update as soon as it is created and closes itself when the
 * update completes. After setting its layout, it passes itself, its fragment manager and a new
 * AccountSettingsEvent to forceUpdateConfiguration, and the handler's onComplete finishes the
 * activity whatever arguments arrive.
 */
package com.bridabex.goops.views.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.util2.Utilities

import com.bridabex.goops.subventory.services.VarargHandler
import com.bridabex.subops.R

import app.events.AccountSettingsEvent

class UpdateConfigurationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_configuration)
        supportFragmentManager?.run {
            Utilities.getInstance().forceUpdateConfiguration(this@UpdateConfigurationActivity,
                this@run, AccountSettingsEvent(), object :
                VarargHandler() {
                override fun onComplete(vararg arguments: Any?) {
                    finish()
                }

            })
        }
    }
}
