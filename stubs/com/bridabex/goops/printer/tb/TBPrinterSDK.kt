/*
 * Stand-in for the TB printer SDK: the printer service (a device app the SDK binds to) can't be had
 * here, so this plain replacement of TBPrinterSDKInterface never reaches one. No printer is listed,
 * a status query reports the printer not connected (no tray answers), a connection by address
 * fails, and a label sent to print is logged as not printed.
 */
package com.bridabex.goops.printer.tb

import android.content.Context
import android.graphics.Bitmap
import app.util2.AppLogger
import com.bridabex.goops.database.entity.printer.PrinterType
import com.bridabex.goops.printer.OnServiceConnectionListener
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterListInterface
import com.bridabex.goops.printer.TBPrinterSDKInterface

class TBPrinterSDK private constructor() : TBPrinterSDKInterface {

    companion object {
        private var INSTANCE: TBPrinterSDK? = null

        @Synchronized
        fun getInstance(): TBPrinterSDK {
            if (INSTANCE == null) {
                INSTANCE = TBPrinterSDK()
            }
            return INSTANCE!!
        }
    }

    private var context: Context? = null
    private var statusListener: TBPrinterSDKInterface.StatusInterface? = null

    private fun noService(action: String) =
        AppLogger.logFormatted("TB printer SDK: no printer service on this device, $action")

    override fun connectToPrinter(context: Context) {
        this.context = context.applicationContext
        noService("not connected")
    }

    override fun disconnectFromService() {
        context = null
        statusListener = null
    }

    override fun doConnectService(listener: OnServiceConnectionListener) {
        noService("the service connection is not made")
    }

    override fun reconnectToService(listener: OnServiceConnectionListener?, type: PrinterType?, address: String?) {
        if (address != null) listener?.onServiceFailedToConnectWithIP() else noService("the service connection is not made")
    }

    override fun listAllPrinter(type: PrinterType?, listener: PrinterListInterface) {
        listener.onListPrintersResults(emptyList())
    }

    override fun stopStatusUpdate() {
        statusListener = null
    }

    override fun clickCancelAll() {
        noService("no print job to cancel")
    }

    override fun setPrinterStatus(type: PrinterType?, device: OpsPrinterDevice?, callback: TBPrinterSDKInterface.StatusCallback) {
        callback.onPrinterStatusCallback("DISCONNECTED")
    }

    override fun getAllPrinterStatuses(printerId: Int, listener: TBPrinterSDKInterface.StatusInterface) {
        listener.onSuccess(emptyList())
    }

    override fun getAllPrinterStatuses(arg: PrintableBox?, listener: TBPrinterSDKInterface.PrinterStatusInterface, mContext: Context) {
        listener.onPrinterNotConnected()
    }

    override fun subscribeToPrinterStatusUpdate(printerId: Int, listener: TBPrinterSDKInterface.StatusInterface) {
        statusListener = listener
        listener.onSuccess(emptyList())
    }

    override fun printCurrentLabel(printerId: Int, bitmap: Bitmap, order: Int, orderId: String) {
        noService("label $orderId (order $order) for printer $printerId not printed")
    }
}
