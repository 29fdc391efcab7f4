package com.bridabex.goops.views.activities

import app.printer.PrinterDeviceCallback
import app.printer3.ErrorPrintPreppingLabel
import app.preferences.AppPreferences

import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.subventory.SubWayApplication

/**
 * Callback that receives the selected printer device and executes the final print action.
 */
internal class PrinterSelectionHandler(
    private val item: ErrorPrintPreppingLabel,
    private val activity: SubOpsMainActivity
) : PrinterDeviceCallback {

    override fun onPrinterDeviceReady(opsPrinterDevice: OpsPrinterDevice) {
        // If printItem returns null, it counts as success only in debuggable builds. A missing
        // user falls back to the stored operator name.
        val success = SubWayApplication.cacheLabelStore.preparePreppingItemData(
            item.item,
            item.user ?: AppPreferences.get(activity).operatorName,
            item.date, item.printCount, item.preppingProductConfiguration
        ) ?: SubWayApplication.isDebuggable
        // Execute the action only if printing was successful
        if (success) {
            // The action is optional and runs only after a successful print.
            item.action?.invoke()
        }
    }
}
