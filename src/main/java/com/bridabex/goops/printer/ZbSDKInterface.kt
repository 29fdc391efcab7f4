/*
 * Contract for a Zebra printer backend: it creates Wi-Fi or Bluetooth device entries, discovers
 * Wi-Fi printers, reads status, prints a bitmap, sets continuous or die-cut media mode and
 * disconnects. Results come back through callbacks or FoundPrinterInterface rather than through
 * return values.
 */
package com.bridabex.goops.printer

import android.content.Context
import android.graphics.Bitmap
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.entity.printer.ZPrinterStatus

interface ZbSDKInterface {
    fun getStatus(ipDevice: OpsPrinterDevice?, callback: (ZPrinterStatus?) -> Unit)
    /**
     * Quantity and side are chosen per call, the custom label template defaults to null, and the
     * outcome is delivered to the callback as a String.
     */
    fun print(mContext: Context, bitmap: Bitmap, printer: OpsPrinterDevice?, printQuantity: Int, printToLeftSide: Boolean, customLabelTemplateModel: LabelTemplateModel? = null, callback: (String) -> Unit)
    fun disconnectPrinter(address: String?, deviceName:String?)
    fun scanWifi(context: Context?, listener: FoundPrinterInterface)
    fun createWifiDevice(portNumber: Int?, ipAddress: String?, callback: (Boolean?) -> Unit)
    fun setIsContinuous(isContinuous: Boolean, deviceAddress: String?, portNumber: Int?)
    fun createBluetoothDevice(address: String?, name: String?, callback: (Boolean?) -> Unit)
    fun setIsDieCut(isDieCut: Boolean, deviceAddress: String?, portNumber: Int?)
    interface FoundPrinterInterface {
        fun onSuccess(address: String, port: Int)
        fun onCompleteScan()
    }
}
