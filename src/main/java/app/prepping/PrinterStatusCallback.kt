/*
 * Handles the result of a printer status check: when the tray is ready it prints or previews a
 * prepping label, and in every success case it reports readiness to the listener.
 */
package app.prepping

import android.graphics.Bitmap
import com.bridabex.goops.entity.PreppingThawingPrintItem
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.TBPrinterSDKInterface
import com.bridabex.subops.R
import app.format.LabelFormats
import app.printing.PrintStatusListener

class PrinterStatusCallback(private val box: PrintableBox, private val labelPrinter: LabelPrinter, private val copies: Int?, private val onBitmap: Function1<Bitmap, Unit>?, private val mode: Int, private val item: PreppingThawingPrintItem, private val callback: PrintStatusListener) : TBPrinterSDKInterface.PrinterStatusInterface {

    override fun onPrinterNotConnected() {
        callback.onPrinterNotConnected()
    }

    override fun onSuccess() {
        // False when the tray or its status is null.
        val isReady = box.tray?.status == LabelFormats.PrinterStatus2.READY
        if (isReady) {
            // Case-insensitive match of the loaded tenant key against a_w_tenant_id; a null tenant
            // gives false, so the print branch runs.
            val isOps = TenantGoOpsLoader.loadTenantGoOps(labelPrinter.context)?.key.equals(labelPrinter.context.getString(R.string.a_w_tenant_id), true)
            if (isOps) {
                labelPrinter.previewPreppingLabel(box, copies, onBitmap)
            } else {
                // Mode 0 prints the small label; 1 and any other value print the full item.
                when(mode) {
                    0 -> labelPrinter.printSmallPreppingLabel(item, copies, onBitmap)
                    1 -> labelPrinter.printPreppingItem(item, copies, onBitmap)
                    else -> labelPrinter.printPreppingItem(item, copies, onBitmap)
                }
            }
        }
        // Sent even when not ready, as Pair(false, null).
        callback.onStatus(Pair(isReady, null))
    }
}
