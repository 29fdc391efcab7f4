/*
 * Reads a Zebra printer's status off the calling thread and passes it to a callback as the app's
 * ZPrinterStatus. The background block of Utilities.runAsyncForResult stores a PrinterStatus in a
 * local variable. The result block then copies six of its fields into a new ZPrinterStatus, or
 * passes null when nothing was stored.
 */
package com.bridabex.goops.printer.zb

import android.util.Log
import app.util2.Utilities
import com.zebra.sdk.printer.PrinterStatus
import com.zebra.sdk.printer.ZebraPrinter
import com.zebra.sdk.printer.ZebraPrinterFactory
import com.bridabex.goops.entity.printer.ZPrinterStatus
import printer.connection.ConnectionException

object ZBPrinterStatusManager {

    fun getStatus(printer: ZebraPrinter?, callback: ((ZPrinterStatus?) -> Unit)) {
        // This is declared outside both lambdas so the result block can read what the background
        // block stored.
        var printerStatus: PrinterStatus? = null
        Utilities.runAsyncForResult({
            val printerStat = ZebraPrinterFactory.a(printer)
            try {
                // Prefer the status of the Link-OS printer, fall back to the plain printer
                printerStatus =
                    if (printerStat != null && printerStat.c() != null) printerStat.c() else printer?.c()
            } catch (e: ConnectionException) {
                // This second attempt is not wrapped in a try, so a ConnectionException thrown
                // here is not caught in this method.
                printerStatus = printer?.c()
            }
            // This logs at error level on every call, including successful ones.
            Log.e("Status Zebra", "${printerStatus?.m}  " + printer.toString())
        }, { isSuccessful, error ->
            printerStatus?.let {
                // isSuccessful and error are ignored. Only whether printerStatus is non-null
                // decides between a filled status and null.
                val status = ZPrinterStatus().apply {
                    headOpen = it.g
                    paused = it.l
                    paperOut = it.i
                    readyToPrint = it.m
                    headCold = it.f
                    headTooHot = it.h
                }
                callback.invoke(status)
            } ?: kotlin.run {
                callback.invoke(null)
            }
        })
    }
}
