package com.bridabex.goops.printer

import android.content.Context
import android.graphics.Bitmap
import app.format.LabelFormats
import com.bridabex.goops.database.entity.printer.PrinterType
import com.bridabex.goops.entity.printer.PrinterTrayStatus

/**
 * The TB printer SDK contract: service connection, printer listing, status queries and printing.
 */
interface TBPrinterSDKInterface {
    fun connectToPrinter(context: Context)

    fun disconnectFromService()

    fun doConnectService(listener: OnServiceConnectionListener)

    /**
     * All arguments default to null, so a bare call is allowed.
     */
    fun reconnectToService(listener: OnServiceConnectionListener? = null, type: PrinterType? = null, address: String? = null)

    fun listAllPrinter(type: PrinterType?, listener: PrinterListInterface)

    fun stopStatusUpdate()

    fun clickCancelAll()

    /**
     * The callback receives the printer's connection status text.
     */
    fun setPrinterStatus(type: PrinterType?, device: OpsPrinterDevice?, callback: StatusCallback)

    fun getAllPrinterStatuses(printerId: Int, listener: StatusInterface)

    /**
     * This overload works from a PrintableBox and needs a Context instead of a printer id.
     * A null box only refreshes the printers' statuses (as the app's start does).
     */
    fun getAllPrinterStatuses(arg: PrintableBox?, listener: PrinterStatusInterface, mContext: Context)

    fun subscribeToPrinterStatusUpdate(printerId: Int, listener: StatusInterface)

    fun printCurrentLabel(printerId: Int, bitmap: Bitmap, order: Int, orderId: String)

    interface PrinterStatusInterface {

        fun onPrinterNotConnected()

        fun onSuccess()
    }

    interface StatusCallback {
        fun onPrinterStatusCallback(status: String?)
    }

    interface StatusInterface {
        fun onSuccess(trayStatus: List<PrinterTrayStatus>)
    }
    interface PrinterTrayInterface {
        fun onError()
        fun onSuccess(status: LabelFormats.PrinterStatus2?)
    }

}
