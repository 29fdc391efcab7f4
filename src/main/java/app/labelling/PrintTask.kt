/*
 * Wraps one print job as a deferred action for RecipeFragment. For a null box the returned
 * function does nothing. Otherwise it sends the box to the shared label printer. On a result it
 * marks the box printed in the extras batch, then picks the next step from isReprint, autoPrint
 * and whether the batch has pending boxes. A lost connection opens the settings dialog, and
 * connecting there retries the same box.
 */
package app.labelling

import android.widget.TextView
import app.callback2.PrinterResultCallback
import com.bridabex.subops.R
import com.bridabex.goops.entity.printer.PrinterResult
import com.bridabex.goops.printer.ConnectionSettingsFragment.PrinterSettingDialogListener
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.subventory.SubWayApplication

// Prints the box, then continues with the next queued box or closes the dialog.
internal fun printTask(
    box: PrintableBox?,
    fragment: RecipeFragment,
    callback: PrinterResultCallback?,
    autoPrint: Boolean
): () -> Unit = {
    if (box != null) {
        SubWayApplication.labelPrinter.printLabel(box, object : PrinterResultCallback {
            override fun onResult(response: PrinterResult) {
                // The box is marked before the hasPending checks below run.
                fragment.extrasBatch?.markPrinted(box)
                if (box.isReprint) {
                    // != true treats a null batch like an empty one, so the flow ends.
                    if (fragment.extrasBatch?.hasPending() != true) {
                        // Query and selection reset only while attached, but dismissal runs
                        // regardless.
                        if (fragment.context != null) {
                            fragment.getProgressHelper().setQuery("")
                            fragment.resetSelection()
                        }
                        fragment.callbacks?.dismissLabelling()
                        fragment.dismiss()
                    } else {
                        val nextBox = fragment.extrasBatch?.nextBox()
                        // Each next box gets the current report id, or null without a report.
                        nextBox?.parentReportId = fragment.printableBox?.printReport?.id
                        if (nextBox != null) {
                            // Reprint chains continue through printBox with autoPrint false.
                            fragment.printBox(nextBox, false, callback)
                        }
                    }
                } else if (!autoPrint) {
                    if (fragment.extrasBatch?.hasPending() != true) {
                        // Preview boxes go back through onPrintRequested instead of closing, and a
                        // missing label view gives an empty name.
                        if (box.isPreview) {
                            fragment.callbacks?.onPrintRequested(
                                LabelPreviewDialogFragment.ModeChoice.PRINT_DIALOG,
                                fragment.printableBox,
                                fragment.view?.findViewById<TextView>(R.id.tvLabelName)?.text?.toString() ?: "",
                                fragment.labelTemplate?.printAddonsOnASeparateLabel
                            )
                        } else {
                            if (fragment.context != null) {
                                fragment.getProgressHelper().setQuery("")
                                fragment.resetSelection()
                            }
                            fragment.callbacks?.dismissLabelling()
                            fragment.dialog?.dismiss()
                        }
                    } else {
                        val nextBox = fragment.extrasBatch?.nextBox()
                        nextBox?.parentReportId = fragment.printableBox?.printReport?.id
                        if (nextBox != null) {
                            // Other batches continue through handlePrintClick with reportPrint,
                            // not printBox.
                            fragment.handlePrintClick(fragment.reportPrint, nextBox)
                        }
                    }
                }
                // The outer callback receives every result after any follow-up starts.
                callback?.onResult(response)
            }

            override fun onPrinterNotConnected() {
                fragment.printerSettingsListener?.showPrinterSettingsDialog(
                    PrinterDialogParentFragment.Mode.PRINT,
                    object : PrinterSettingDialogListener {
                        override fun onPrintDialogCancelClicked() {
                            fragment.dismiss()
                            fragment.callbacks?.dismissLabelling()
                        }

                        override fun onPrintDialogConnectClicked(opsPrinterDevice: OpsPrinterDevice) {
                            fragment.updateDeviceStatus(box, opsPrinterDevice)
                            fragment.printBox(box, autoPrint, callback)
                        }
                    }
                )
            }
        })
    }
}
