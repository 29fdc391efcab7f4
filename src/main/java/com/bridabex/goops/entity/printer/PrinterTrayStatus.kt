package com.bridabex.goops.entity.printer

import app.format.LabelFormats
import app.util4.BrandFlags

import com.bridabex.goops.printer.TBPrinterCommandsInterface
import com.bridabex.goops.printer.ad.PrinterSDKFactory

class PrinterTrayStatus {

    var prId: Int? = null
    var printerStatusCode: Int? = null
    var printerStatusErrorCode: Int? = null
    var printerErrorCode: Int = 0

    /**
     * A null argument always gives false, because the non-null check is part of the chain.
     */
    fun areEqual(newPrintStatus: PrinterTrayStatus?): Boolean {
        return (prId == newPrintStatus?.prId
                && printerStatusCode == newPrintStatus?.printerStatusCode
                && printerStatusErrorCode == newPrintStatus?.printerStatusErrorCode
                && newPrintStatus != null && printerErrorCode == newPrintStatus.printerErrorCode)
    }

    // Error codes 160 and -44 (or the SDK's "cannot resolve device" code) mean not installed; status code 24 means ready.
    fun getPrinterStatus(): LabelFormats.PrinterStatus2 {
        val tbPrinterCommands: TBPrinterCommandsInterface? = if (BrandFlags.isPrinterSdkEnabled()) PrinterSDKFactory().getTBPrinterCommands() else null
        return when {
            // This is checked before the ready code, so error 160 with status 24 still reports
            // NOT_INSTALLED. With the SDK disabled, only 160 and -44 match here.
            printerStatusErrorCode == 160 || printerStatusErrorCode == -44 || (tbPrinterCommands != null && printerStatusErrorCode == tbPrinterCommands.statusCannotResolveDevice) -> LabelFormats.PrinterStatus2.NOT_INSTALLED
            printerStatusCode == 24 -> LabelFormats.PrinterStatus2.READY
            else -> LabelFormats.PrinterStatus2.NOT_READY
        }
    }
}
