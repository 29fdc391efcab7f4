/*
 * Reports batch printing progress with the affected boxes, per-item status updates keyed by an
 * optional UUID, and completion.
 */
package app.callback2

import com.bridabex.goops.nome.models.BatchItemPrintingStatus
import com.bridabex.goops.printer.PrintableBox
import java.util.UUID

interface BatchPrintCallback {
    fun onProgress(message: String, progress: Int?, printableBoxes: ArrayList<PrintableBox>)
    fun updateBatchProgressDialog(
        uuid: UUID?,
        shouldShowProgressDialog: Boolean? = false,
        batchItemPrintingStatus: BatchItemPrintingStatus
    )

    fun onFinished()
}
