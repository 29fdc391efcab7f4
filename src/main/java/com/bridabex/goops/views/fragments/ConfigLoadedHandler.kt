/*
 * Callback that receives a loaded configuration and a string, then calls
 * SISignInFragment.loadConfiguration with a new LocationConfigCallback built from its fragment,
 * context and activity.
 */
package com.bridabex.goops.views.fragments

import android.content.Context
import com.bridabex.goops.database.entity.sync.LicensingModuleConfiguration
import com.bridabex.goops.subventory.main.MainActivity

class ConfigLoadedHandler(private val fragment: SISignInFragment, private  val context: Context, private val activity: MainActivity) :
    (Pair<LicensingModuleConfiguration, String>) -> Unit {
    fun onConfigLoaded(data: Pair<LicensingModuleConfiguration, String>) {
        SISignInFragment.loadConfiguration(fragment, context, LocationConfigCallback(context, fragment, activity))
    }

    /**
     * invoke lets this object be passed wherever a function of the pair is expected.
     */
    override fun invoke(data: Pair<LicensingModuleConfiguration, String>) {
        onConfigLoaded(data)
    }
}
