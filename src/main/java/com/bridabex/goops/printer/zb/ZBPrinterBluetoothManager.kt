/*
 * Keeps at most one Bluetooth link to a Zebra printer, shared by all callers through the printer
 * and printerConnection fields. A connect call first drops the previous link. It then opens and
 * identifies the new link in a background block, queries its status, and reports readiness, the
 * printer pair and the status through the callback, recording the outcome in the printer device
 * table.
 */
package com.bridabex.goops.printer.zb

import printer.connection.BluetoothConnection
import printer.connection.Connection2 as Connection
import printer.connection.ConnectionException
import com.zebra.sdk.printer.ZebraPrinter
import com.zebra.sdk.printer.ZebraPrinterFactory
import com.zebra.sdk.printer.ZebraPrinterLanguageUnknownException
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.entity.printer.ZPrinterStatus
import com.bridabex.goops.subventory.SubWayApplication
import app.util2.AppLogger
import app.util2.Utilities

// Make this a singleton so only one instance
object ZBPrinterBluetoothManager {
    private var printer: ZebraPrinter? = null
    private var oldAddress: String = ""

    /**
     * Set only after connect succeeds, and cleared together with printer on disconnect.
     */
    private var printerConnection: Connection? = null

    /**
     * Closes any existing connection to the printer.
     */
    private fun disconnectPrinterConnection() {
        // Both fields are nulled only when close does not throw; a ConnectionException leaves them
        // as they were.
        try {
            printerConnection?.close()
            printerConnection = null
            printer = null
        } catch (e: ConnectionException) {
            // Errors while closing are ignored
        }
    }

    fun createBluetoothDevice(
        deviceAddress: String?,
        callback: (Boolean?, ZBPrinter, ZPrinterStatus?) -> Unit
    ) {
        AppLogger.logFormatted("Connecting Bluetooth...")
        // Dropping the old link before connecting means a second call replaces the current printer
        // rather than adding to it.
        disconnectPrinterConnection()

        Utilities.runInBackground({
            val connection = BluetoothConnection(deviceAddress)

            try {
                connection.connect()
                // Stored only on success, so ZBPrinter carries a null connection when connect
                // fails.
                printerConnection = connection
                AppLogger.logFormatted("Connected via Bluetooth...")
            } catch (e: ConnectionException) {
                val context = SubWayApplication.getAppContext()
                AppDatabase.getAppDatabase(context)
                    .opsPrinterDeviceDao()
                    .updateDevice(deviceAddress, "DISCONNECTED", Utilities.currentTimestamp(), 0)

                AppLogger.logFormatted("Failed to connect via Bluetooth...")
                disconnectPrinter()
            }

            // Guards the printer lookup, which needs an open link.
            if (connection.isConnected) {
                try {
                    printer = ZebraPrinterFactory.getInstance(connection)
                    oldAddress = deviceAddress ?: ""
                } catch (e1: ConnectionException) {
                    AppLogger.logFormatted("Failed to connect ", "Catch 1...")
                    printer = null
                    disconnectPrinter()
                } catch (e1: ZebraPrinterLanguageUnknownException) {
                    AppLogger.logFormatted("Failed to connect ", "Catch 2...")
                    printer = null
                    disconnectPrinter()
                }
            }
        }) { _, _ ->
            ZBPrinterStatusManager.getStatus(printer) { status ->
                if (printer != null) {
                    val context = SubWayApplication.getAppContext()
                    AppDatabase.getAppDatabase(context)
                        .opsPrinterDeviceDao()
                        .updateDevice(deviceAddress, "CONNECTED", Utilities.currentTimestamp(), 0)
                }
                // Readiness means only that a ZebraPrinter was identified; whether it can actually
                // print is carried separately in status.
                val isReady = (printer != null)
                callback(isReady, ZBPrinter(printer, printerConnection), status)
            }
        }
    }

    /**
     * Simply disconnect the underlying printer connection.
     */
    fun disconnectPrinter() {
        disconnectPrinterConnection()
    }
}
