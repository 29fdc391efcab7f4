/*
 * Saves synced printers by passing the context and the unchanged printer list to
 * PrinterDeviceImporter.importPrinters.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.printers.PrinterDeviceImporter
import settings2.PrinterSyncModel
import java.util.ArrayList

internal suspend fun savePrinters(context: Context, printers: ArrayList<PrinterSyncModel>) {
    PrinterDeviceImporter.importPrinters(context, printers)
}
