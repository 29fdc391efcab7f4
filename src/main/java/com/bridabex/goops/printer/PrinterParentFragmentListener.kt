/*
 * Callbacks that printer setup fragments use to drive their host screen. They toggle Bluetooth
 * scanning, retitle the page, show or hide the toolbar, refresh and bottom controls, and report
 * which printer type or device the user picked or ask the host to connect to one.
 */
package com.bridabex.goops.printer

import com.bridabex.goops.database.entity.printer.PrinterType

interface PrinterParentFragmentListener {
    fun isBluetoothAvailable(): Boolean
    fun stopScanning()
    fun startScanning()
    fun changePageName(name: String)
    fun editDevice(device: OpsPrinterDevice?)
    fun changeLeftButtonVisibility(active: Boolean)
    fun changeRightButtonVisibility(active: Boolean)
    fun changeRightButtonColors()
    fun changeRightButtonAction(action: PrinterDialogParentFragment.RightButtonAction)
    fun changeRefreshButtonVisibility(active: Boolean)
    fun changeBottomLayoutVisibility(active: Boolean)
    fun labelSizeSelection(active: Boolean)

    fun onTBPrinterSelected(device: PrinterType?)
    fun onBluetoothDeviceClicked(device: OpsPrinterDevice)
    fun onIpDeviceConnected(device: OpsPrinterDevice)
    fun onWifiPrinterSelected(number: PrinterType?)
    fun onConnectIpTapped(printerType: PrinterType?)
    fun onBlueToothPrinterSelected(printerType: PrinterType?)
    /**
     * reconnectTrue is nullable and defaults to false when omitted.
     */
    fun connectToDevice(device: OpsPrinterDevice?, reconnectTrue: Boolean? = false)
    fun onBlePrinterSelected(printerType: PrinterType?)
    fun scanTB()
}
