/*
 * When invoked, opens the printer dialog in print mode with a PrinterSelectionHandler, which
 * prepares the label data once a device is ready and runs the label's action only on success.
 */
package com.bridabex.goops.views.activities

import app.printer3.ErrorPrintPreppingLabel

import com.bridabex.goops.printer.PrinterDialogParentFragment

/**
 * Shows the printer dialog in print mode.
 */
internal class PrinterDialogAction(
    private val activity: SubOpsMainActivity,
    private val item: ErrorPrintPreppingLabel
) : (() -> Unit) {

    override fun invoke() {
        activity.showPrinterDialog(
            PrinterDialogParentFragment.Mode.PRINT,
            PrinterSelectionHandler(item, activity)
        )
    }
}
