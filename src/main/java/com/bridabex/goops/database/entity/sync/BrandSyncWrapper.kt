/*
 * Carries a response code and a list of brand timer templates; the code stays -1 and the list
 * empty until assigned.
 */
package com.bridabex.goops.database.entity.sync

import com.bridabex.goops.database.entity.BrandTimerTemplate

class BrandSyncWrapper {

    var responseCode: Int = -1
    var brandTimerTemplateArray: ArrayList<BrandTimerTemplate>? = ArrayList()

    override fun toString(): String {
        return "SyncWrapper(responseCode=$responseCode, brandTimerTemplateArray=$brandTimerTemplateArray"
    }
}
