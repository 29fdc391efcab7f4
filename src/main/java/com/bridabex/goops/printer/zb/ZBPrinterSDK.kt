/*
 * Implements the Zebra SDK interface by routing each request to the Bluetooth or Wi-Fi manager.
 * Status and print requests choose the transport from the device type, open a fresh connection and
 * act in the connection callback, while disconnect chooses it from the serial number instead.
 * Sensor settings build a new connection from the address and port and hand it to the sensor
 * manager, keeping the last one in a shared field.
 */
package com.bridabex.goops.printer.zb

import android.content.Context
import android.graphics.Bitmap
import app.events.EventBus
import printer.connection.BluetoothConnection
import printer.connection.Connection2 as Connection
import printer.connection.TcpConnection
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.entity.printer.ZPrinterStatus
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrinterIdentifier
import com.bridabex.goops.printer.ZbSDKInterface
import app.printer3.PrinterStatusHolder2 as PrinterStatusHolder

/**
 * Main entry for Zebra printing over Bluetooth or IP/port.
 */
object ZBPrinterSDK : ZbSDKInterface {
    /**
     * Holds only the connection last built by setIsContinuous or setIsDieCut; each call replaces
     * it.
     */
    private var printerConnection: Connection? = null
    /**
     * Passes the full result (success, printer pair, status) through, unlike the public create
     * methods, which keep only success.
     */
    private fun createBluetoothDeviceInternal(
        deviceAddress: String?,
        callback: (Boolean?, ZBPrinter, ZPrinterStatus?) -> Unit
    ) {
        ZBPrinterBluetoothManager.createBluetoothDevice(deviceAddress) { success, printer, status ->
            callback(success, printer, status)
        }
    }

    private fun createWifiDeviceInternal(
        portNumber: Int?,
        ipAddress: String?,
        callback: (Boolean?, ZBPrinter, ZPrinterStatus?) -> Unit
    ) {
        ZBPrinterWifiManager.createWifiDevice(portNumber, ipAddress) { success, printer, status ->
            callback(success, printer, status)
        }
    }

    /**
     * The printer pair and status from the manager are dropped here, so callers see only whether a
     * printer was identified.
     */
    override fun createBluetoothDevice(
        deviceAddress: String?,
        serialNumber: String?,
        callback: (Boolean?) -> Unit
    ) {
        ZBPrinterBluetoothManager.createBluetoothDevice(deviceAddress) { success, printer, status ->
            callback(success)
        }
    }

    override fun createWifiDevice(portNumber: Int?, ipAddress: String?, callback: (Boolean?) -> Unit) {
        ZBPrinterWifiManager.createWifiDevice(portNumber, ipAddress) { success, printer, status ->
            callback(success)
        }
    }

    /**
     * Bluetooth or Wi-Fi is picked from the serial number here, while getStatus and print pick it
     * from the device type.
     */
    override fun disconnectPrinter(deviceAddress: String?, serialNumber: String?) {
        if (PrinterIdentifier.isZebraBluetoothPrinter(serialNumber)) {
            ZBPrinterBluetoothManager.disconnectPrinter()
        } else {
            ZBPrinterWifiManager.disconnectPrinter(deviceAddress)
        }
    }

    /**
     * Gets the printer status.
     */
    override fun getStatus(
        device: OpsPrinterDevice?,
        callback: (ZPrinterStatus?) -> Unit
    ) {
        // Only type ZEBRA_ZD621R goes over Bluetooth. Any other type goes over Wi-Fi, and so does
        // a null device, with a null port and address.
        if (device?.type == "ZEBRA_ZD621R") {
            createBluetoothDeviceInternal(device.deviceAddress) { _, _, status ->
                callback(status)
            }
        } else {
            createWifiDeviceInternal(device?.portNumber, device?.deviceAddress) { _, _, status ->
                callback(status)
            }
        }
    }

    /**
     * Print the label bitmap to the Zebra device.
     */
    override fun print(
        context: Context,
        bitmap: Bitmap,
        device: OpsPrinterDevice?,
        copies: Int,
        scanRfid: Boolean,
        printerTemplate: LabelTemplateModel?,
        callback: (String) -> Unit
    ) {
        // Every print first reconnects; the bitmap is sent only when the connection succeeded and
        // the status reports ready to print.
        if (device?.type == "ZEBRA_ZD621R") {
            createBluetoothDeviceInternal(device.deviceAddress) { success, zbPrinter, status ->
                if (success == true && status != null && status.isReadyToPrint) {
                    ZBPrintingManager.print(
                        bitmap,
                        zbPrinter,
                        copies,
                        scanRfid,
                        callback
                    )
                } else {
                    // On failure the status, which may be null, is posted to the event bus, and
                    // the print callback is not invoked.
                    EventBus.getInstance()?.post(PrinterStatusHolder(status))
                }
            }
        } else {
            createWifiDeviceInternal(device?.portNumber, device?.deviceAddress) { success, zbPrinter, status ->
                if (success == true && status != null && status.isReadyToPrint) {
                    ZBPrintingManager.print(
                        bitmap,
                        zbPrinter,
                        copies,
                        scanRfid,
                        callback
                    )
                } else {
                    EventBus.getInstance()?.post(PrinterStatusHolder(status))
                }
            }
        }
    }

    /**
     * Discovery is left entirely to the Wi-Fi manager.
     */
    override fun scanWifi(context: Context?, foundPrinterInterface: ZbSDKInterface.FoundPrinterInterface) {
        ZBPrinterWifiManager.scanWifi(context, foundPrinterInterface)
    }

    // The connection goes to this printer: over IP at deviceAddress and portNumber when a port is
    // given (the Wi-Fi models), else over Bluetooth at deviceAddress.
    private fun connectionTo(deviceAddress: String?, portNumber: Int?): Connection =
        if (portNumber != null) TcpConnection(deviceAddress, portNumber) else BluetoothConnection(deviceAddress)

    /**
     * Example: for the same deviceAddress, port 6101 gives a TcpConnection and a null port gives a
     * BluetoothConnection, so the caller's port alone decides the transport.
     */
    override fun setIsContinuous(isContinuous: Boolean, deviceAddress: String?, portNumber: Int?) {
        printerConnection = connectionTo(deviceAddress, portNumber)
        ZBPrinterSensorManager.setIsContinuous(isContinuous, printerConnection)
    }

    /**
     * Built the same way as for setIsContinuous, and it overwrites the shared connection field.
     */
    override fun setIsDieCut(isDieCut: Boolean, deviceAddress: String?, portNumber: Int?) {
        printerConnection = connectionTo(deviceAddress, portNumber)
        ZBPrinterSensorManager.setIsDieCut(isDieCut, printerConnection)
    }
}
