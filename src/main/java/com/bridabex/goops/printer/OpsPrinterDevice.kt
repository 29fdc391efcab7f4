package com.bridabex.goops.printer

import android.content.Context
import com.bridabex.subops.R

/**
 * friendlyName wins even when empty, unlike getSmartName.
 */
fun OpsPrinterDevice.getRealName() = this.friendlyName ?: this.deviceName

/**
 * Returns "" when context is null. A non-empty friendlyName is returned unchanged.
 */
fun OpsPrinterDevice.getSmartName(context: Context?): String? {
    return context?.let { mContext ->
        // a non-empty friendly name is used as it is
        if (!friendlyName.isNullOrEmpty()) {
            return friendlyName
        }

        // strip the workstation suffix and the spaces from the device name
        var finalName = deviceName?.removeSuffix(mContext.getString(R.string.boha_work_station_non_translatable))?.replace(" ", "")

        // prefix the station word unless the name already starts with it
        val isPrinterStartWithStation = finalName?.startsWith(mContext.getString(R.string.boha_station), ignoreCase = true) == true
        if (!isPrinterStartWithStation) {
            finalName = "${mContext.getString(R.string.boha_station)} $finalName"
        }

        finalName
    } ?: ""
}
