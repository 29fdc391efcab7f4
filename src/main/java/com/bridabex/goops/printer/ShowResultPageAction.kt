/*
 * Callback that dismisses the shared progress dialog and, while the shared flag is set, opens the
 * connection result page in NEW mode for the device.
 */
package com.bridabex.goops.printer

import app.util2.ProgressDialogManager
import kotlin.jvm.internal.Ref

private class ShowResultPageAction(
    private val shouldShowResultPage: Ref.BooleanRef,
    private val fragment: PrinterDialogParentFragment,
    private val device: OpsPrinterDevice,
) : Function0<Unit> {
    override fun invoke() {
        ProgressDialogManager.getSharedInstance().dismiss()
        if (shouldShowResultPage.element) {
            // The flag is cleared before navigating, so a later call does not open the page again.
            shouldShowResultPage.element = false
            fragment.showResultPage(ConnectionResultFragment.Mode.NEW, device)
        }
    }
}
