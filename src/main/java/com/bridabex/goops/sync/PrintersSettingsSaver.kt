/*
 * Applies synced printer settings by handing the context and the unchanged settings list to
 * PrinterSyncManager.syncPrinterSettings.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.printers.PrinterSyncManager
import settings2.PrinterSettingsSyncModel
import java.util.ArrayList

internal suspend fun savePrintersSettings(context: Context, printerSettings: ArrayList<PrinterSettingsSyncModel>) {
    PrinterSyncManager.syncPrinterSettings(context, printerSettings)
}
