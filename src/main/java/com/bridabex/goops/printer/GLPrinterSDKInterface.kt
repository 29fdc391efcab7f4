/*
 * The printer SDK contract that GLPrinterSDK implements: building connections by network address
 * and port or over Bluetooth, opening and closing the port, connection checks, printing a bitmap a
 * given number of times, and fixed action strings and state codes.
 */
package com.bridabex.goops.printer

import android.content.Context
import android.graphics.Bitmap
import app.format.LabelFormats

interface GLPrinterSDKInterface {
    fun connectToDeviceViaWifi(context: Context, ip: String?, port: String)
    fun connectToDevice(context: Context,  device: OpsPrinterDevice?)
    fun connectToDevice(context: Context,  macAddress: String)
    fun openPort()
    fun closePort()
    fun isConnected(macAddress: String): Boolean
    fun isConnected(): Boolean
    fun isDeviceConnectionFactoryManagerAvailable(): Boolean
    /**
     * Without options, a default PrintableModuleOptions is passed, and GLPrinterSDK fills any of
     * its null fields from stored settings.
     */
    fun print(context: Context,  bmp: Bitmap, count: Int, printType: LabelFormats.Feature,  labelPrintOptions: PrintableModuleOptions = PrintableModuleOptions()): Boolean

    val actionUsbPermission: String
    val actionConnectionState: String
    val actionQueryPrinterState: String
    val stateString: String
    val connectionStateConnecting: Int
    val connectionStateConnected: Int
    val connectionStateDisconnect: Int
    val connectionStateFailed: Int
    val stateDisconnectValue: Int
    val printerCommandErrorValue: Int
    val messageUpdateParameterValue: Int
    val connectPrinterValue: Int
}
