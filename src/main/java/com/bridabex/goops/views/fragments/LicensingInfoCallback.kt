/*
 * Wraps a licensing fetch into a (configuration, message) pair; an error gives a fixed message and
 * drops the listener's text.
 */
package com.bridabex.goops.views.fragments

import app.prepping.LicensingConfigManager
import com.bridabex.goops.database.entity.sync.LicensingModuleConfiguration
import com.bridabex.goops.database.entity.sync.LicensingModuleWrapper

class LicensingInfoCallback(
    private val callback: ((Pair<LicensingModuleConfiguration?, String?>) -> Unit)?
) : LicensingConfigManager.LicensingListener {

    override fun onError(error: String?) {
        callback?.invoke(Pair(null, "Failed to get licensing info"))
    }

    override fun onSuccess(wrapper: LicensingModuleWrapper?) {
        // A null wrapper yields (null, null), so no message is reported.
        callback?.invoke(Pair(wrapper?.licensingInfo, null))
    }
}
