/*
 * Connects to Zebra printers over TCP and discovers them on the local network, keeping the
 * connection, printer, multicast lock and listener in shared singleton fields. createWifiDevice
 * closes any earlier connection and opens a TcpConnection in the background. It then builds the
 * printer, asks ZBPrinterStatusManager for status and records the device as connected or
 * disconnected in the database before calling back. scanWifi acquires a multicast lock and starts
 * discovery with this object as the listener; foundPrinter, discoveryFinished and discoveryError
 * receive the results. Because all this state is shared, a new connect or scan replaces the state
 * of the previous one.
 */
package com.bridabex.goops.printer.zb

import android.content.Context
import android.net.wifi.WifiManager
import app.util2.AppLogger
import app.util2.Utilities
import com.zebra.sdk.printer.ZebraPrinter
import com.zebra.sdk.printer.ZebraPrinterFactory
import com.zebra.sdk.printer.ZebraPrinterLanguageUnknownException
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.entity.printer.ZPrinterStatus
import com.bridabex.goops.printer.ZbSDKInterface
import com.bridabex.goops.subventory.SubWayApplication
import printer.connection.Connection2
import printer.connection.ConnectionException
import printer.connection.TcpConnection
import printers.DiscoveryException
import printers.DiscoveryListener
import printers.Printer
import printers.PrinterDiscovery

object ZBPrinterWifiManager : DiscoveryListener {

    /**
     * scanWifi sets this and the discovery callbacks read it. It keeps its value after a scan
     * ends.
     */
    private var foundPrinterInterface: ZbSDKInterface.FoundPrinterInterface? = null
    private var multicastLock: WifiManager.MulticastLock? = null
    /**
     * createWifiDevice replaces this and disconnectPrinterConnection closes it, but neither sets
     * it back to null.
     */
    internal var printerConnection: Connection2? = null
    internal var printer: ZebraPrinter? = null

    /**
     * A ConnectionException from close is swallowed, so callers always continue past this call.
     */
    internal fun disconnectPrinterConnection() {
        try {
            printerConnection?.close()
        } catch (e: ConnectionException) {}
    }

    fun createWifiDevice(
        portNumber: Int?,
        ipAddress: String?,
        callback: (Boolean, ZBPrinter,ZPrinterStatus?) -> Unit
    ) {
        AppLogger.logFormatted("Connecting Wifi...")
        // The previous shared connection is closed before the new one is opened.
        disconnectPrinterConnection()
        Utilities.runAsyncForResult ({
            try {
                // A null port falls back to 6101; for example, createWifiDevice(null, ip, cb)
                // connects to ip:6101.
                printerConnection = TcpConnection(ipAddress, portNumber ?: 6101)
                printerConnection?.connect()
                AppLogger.logFormatted("Connected via Wifi...")
            } catch (e: ConnectionException) {
                // On failure, the device row for ipAddress is marked DISCONNECTED with the current
                // timestamp.
                AppDatabase.getAppDatabase(SubWayApplication.getAppContext()).opsPrinterDeviceDao().updateDevice(ipAddress,"DISCONNECTED",Utilities.currentTimestamp(),0)
                AppLogger.logFormatted("Failed to connect via Wifi...")
                disconnectPrinterConnection()
                // The printer of an earlier connection must not stand for this one.
                printer = null
            }
            // After a failed connect the field still holds the closed connection, so isConnected
            // is checked as well as null.
            if (printerConnection != null && printerConnection!!.isConnected)
                // Either caught exception leaves printer null and closes the connection, so the
                // callback later reports false.
                try {
                    printer = ZebraPrinterFactory.b(printerConnection)
                } catch (e: ConnectionException) {
                    AppLogger.logFormatted("Failed to connect ", "Catch 1..." )
                    printer = null
                    disconnectPrinterConnection()
                } catch (e: ZebraPrinterLanguageUnknownException) {
                    AppLogger.logFormatted("Failed to connect ", "Catch 2..." )
                    printer = null
                    disconnectPrinterConnection()
                }
        }, { _, _ ->
            ZBPrinterStatusManager.getStatus(printer) { status: ZPrinterStatus? ->

                if (printer != null) {
                    // Only a built printer marks the row CONNECTED. The callback still receives a
                    // ZBPrinter that wraps the current fields, which may be null.
                    AppDatabase.getAppDatabase(SubWayApplication.getAppContext()).opsPrinterDeviceDao().updateDevice(ipAddress,"CONNECTED",Utilities.currentTimestamp(),0)
                }
                callback.invoke(
                    printer != null,
                    ZBPrinter(printer, printerConnection),
                    status
                )
            }
        })
    }

    /**
     * address is unused; this closes whatever connection the shared field holds.
     */
    fun disconnectPrinter(address: String?) {
        disconnectPrinterConnection()
    }

    private fun releaseMulticastLock() {
        // isHeld is checked so a lock that was already released is not released again.
        multicastLock?.let { if (it.isHeld) it.release() }
        multicastLock = null
    }

    fun scanWifi(context: Context?, foundPrinterInterface: ZbSDKInterface.FoundPrinterInterface) {
        try {
            var lock: WifiManager.MulticastLock

            val applicationContext = context?.applicationContext
            val systemService = applicationContext?.getSystemService(Context.WIFI_SERVICE)
            // A null context leaves systemService null, and the cast then throws an exception that
            // the DiscoveryException catch below does not handle.
            val wifiManager =
                systemService as WifiManager
            // Multicast must be allowed while discovering printers on the network
            lock = wifiManager.createMulticastLock("wifi_multicast_lock")
            lock.setReferenceCounted(true)
            lock?.acquire()
            // A lock still held by an earlier scan is released, as only the latest one is kept.
            releaseMulticastLock()
            multicastLock = lock
            // The interface is stored before discovery starts so every callback reaches it.
            this.foundPrinterInterface = foundPrinterInterface
            try {
                PrinterDiscovery.discover(this)
            } catch (e: Exception) {
                releaseMulticastLock()
                throw e
            }
        } catch (e: DiscoveryException) {
        }
    }

    override fun foundPrinter(discoveredPrinter: Printer?) {
        // The rows marked CONNECTED are read again on every discovery callback.
        val printersFoundOnNetwork =
            AppDatabase.getAppDatabase(SubWayApplication.getAppContext()).opsPrinterDeviceDao()
                .getDevices("CONNECTED")
        // Only report printers that are not already connected
        if (discoveredPrinter != null && (printersFoundOnNetwork
                ?.map { opsPrinter -> opsPrinter?.PRID?.toString() }?.contains(discoveredPrinter.address) == false)
        ) {
            // A printer is reported only when no connected row's PRID string equals its address.
            // If getDevices returns null, the comparison yields null rather than false, so nothing
            // is reported. The port comes from the PORT_NUMBER property, else 6101.
            foundPrinterInterface?.onSuccess(
                discoveredPrinter.address,
                discoveredPrinter.getProperties()?.get("PORT_NUMBER")?.toInt() ?: 6101
            )
        }
    }

    override fun discoveryFinished() {
        // The lock is released before the listener is told that the scan is complete.
        releaseMulticastLock()
        foundPrinterInterface?.onCompleteScan()
    }

    override fun discoveryError(message: String?) {
        // The message is dropped and onCompleteScan is not called, so the listener receives
        // nothing about a failed scan.
        releaseMulticastLock()
    }
}
