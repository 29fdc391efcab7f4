/*
 * Holds one label print job: its identity, template, printer target, payload entity and batch
 * tracking state, with nested jobs in extras and multipleLabels. Equality and hashing rest on uuid
 * alone, so boxes with the same uuid but different contents match in sets and maps. Two helpers
 * decide whether real data is rendered and whether RFID must be read.
 */
package com.bridabex.goops.printer

import com.bridabex.goops.database.kiosk.result.LabelSizeResult
import com.bridabex.goops.entity.TimersPrintableData
import com.bridabex.goops.entity.customlabel.LabelCustomData
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.entity.printer.PrinterResult
import com.bridabex.goops.nome.models.BatchItemPrintingStatus
import com.bridabex.goops.nome.models.PrintReportEntity
import java.util.ArrayList
import java.util.Date
import java.util.UUID

data class PrintableBox(
        var uuid: UUID,
        var isReprint: Boolean = false,
        var isPreview: Boolean = false,
        var date: Date,
        var reportId: String? = null,
        var primaryLanguageSelected: Boolean = true, // used to toggle between primary and secondary language
        var entity: Any?,
        var copies: Int, // copies required
        var labelTemplateId: String? = null,
        var labelCustomData: LabelCustomData,
        var printerDevice: OpsPrinterDevice? = null,
        var tray: OpsPrinterDevice.Tray? = null,
        var labelSizeResult: LabelSizeResult? = null,
        var labelTemplate: LabelTemplateModel? = null,
        var selectedMenuId: String? = null,
        var extras: ArrayList<PrintableBox> = ArrayList(),
        /**
         * This prop can be used to print multiple labels for a particular label
         */
        var multipleLabels: ArrayList<PrintableBox> = ArrayList(),
        var printReport: PrintReportEntity? = null,
        var oneInchLabel: Boolean? = false,
        var previewResult: PrinterResult.PreviewResult = PrinterResult.PreviewResult(),
        var parentReportId: String? = null,
        var timersData: TimersPrintableData? = null,
        var printableModule: OpsPrinterDevice.PrintableModule,
        var commissionRFID: Boolean? = false,
        var gtin: String? = null,
        var epcList : ArrayList<String>? = null
) {
    /**
     * Batch fields sit outside the constructor, so the data class's copy, toString and component
     * functions ignore them, and a copy starts with 0 batch copies and QUEUED status.
     */
    var batchCopies: Int = 0
    var batchItemDisplayName: String? = null
    var batchItemDisplayOrder: Int? = null
    var batchItemUniqueID: String? = null
    var printingStatus: BatchItemPrintingStatus = BatchItemPrintingStatus.QUEUED

    override fun equals(other: Any?): Boolean {
        if (other is PrintableBox) {
            // Comparing the UUID strings gives the same result as comparing the UUIDs directly.
            return this.uuid.toString() == other.uuid.toString();
        }
        return false
    }

    // hashes the uuid alone, as equals compares nothing else
    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    /**
     * whether to display showcase template or regular template
     */
    fun shouldDisplayRealData(): Boolean {
        // Only CustomLabels depends on isPreview, and there a non-preview shows the showcase
        // template; every other module shows real data.
        return when (printableModule) {
            OpsPrinterDevice.PrintableModule.CustomLabels -> {
                this.isPreview
            }
            else -> {
                return true
            }
        }
    }

    /**
     * validate before reading RFID
     */
    fun shouldReadRFID(): Boolean {
        // Both values are nullable, so a null counts as false; an RFID label size with
        // commissionRFID null returns false.
        return labelSizeResult?.isRfid == true && commissionRFID == true
    }
}
