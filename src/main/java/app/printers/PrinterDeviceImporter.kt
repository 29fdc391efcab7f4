/*
 * Merges printer records from a sync payload into the local printer table, but only for a
 * logged-in user outside kiosk mode whose SyncPrinterSettings value contains "true" in any letter
 * case. importPrinters pairs each payload entry with a stored device by hashed address, or starts
 * a new device when none matches. It copies fields over unless the stored copy is newer and
 * collects the results. isTracked turns the entry's extra-params JSON into the IP-connection flag.
 */
package app.printers

import android.content.Context
import com.google.gson.Gson
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.printer.OpsPrinterDevice
import app.printer2.PrinterModelMapper
import settings2.PrinterExtraParamsModel
import settings2.PrinterSyncModel
import app.util2.Utilities
import app.util4.BrandFlags.isUserLoggedIn
import util.md5Hex
import java.util.ArrayList

object PrinterDeviceImporter {

    private val gson = Gson()
    /**
     * Malformed JSON ends in the catch and gives false. So does a null string, because Gson
     * returns null for it and the property read then throws. A JSON object without the field can
     * still yield null.
     */
    private fun isTracked(extraParamsModel: String?): Boolean? {
        return try {
            val parsedParams = gson.fromJson(extraParamsModel, PrinterExtraParamsModel::class.java)
            parsedParams.connectedWithIpAddress
        } catch (e: Exception) {
            false
        }
    }

    fun importPrinters(context: Context, importedPrinters: ArrayList<PrinterSyncModel>?) {
        val importedDevices = ArrayList<OpsPrinterDevice>()
        if (isUserLoggedIn() && !Utilities.isKioskMode()) {
            val getSyncPrinterBooleanSetting = AppDatabase.getAppDatabase(context).nomeSettingsDao().getSettingValue("SyncPrinterSettings")
            val printerTypes = AppDatabase.getAppDatabase(context).printerTypeDao().getAll()
            val getSyncPrinterSetting = getSyncPrinterBooleanSetting != null && getSyncPrinterBooleanSetting.lowercase().contains("true")
            if (getSyncPrinterSetting) {
                val getPrinterPropertySyncParams = AppDatabase.getAppDatabase(context).nomeSettingsDao().getSettingValue("SyncPrinterSettingsParams")
                val currentPrinters = AppDatabase.getAppDatabase(context).opsPrinterDeviceDao().getAll()
                if (importedPrinters != null) {
                    for (printer in importedPrinters) {
                        // Stored devices are mutated in place, so later entries see names and
                        // addresses already changed by earlier ones. Two entries hashing to the
                        // same device add that same object to the list twice.
                        val currentPrinter =
                            currentPrinters?.find { it.deviceAddress.md5Hex() == printer.key }
                                ?: OpsPrinterDevice()
                        // Another stored device already using this name, under a different
                        // address, marks a clash. The clash adds the address suffix below and sets
                        // syncState to 0 instead of 1.
                        val updatedPrinter =
                            currentPrinters?.find { it.friendlyName == printer.printerName && it.deviceAddress != printer.address }
                        val matchingPrinterType =
                            printerTypes.find { it.id == printer.printerTypeId }
                        if (matchingPrinterType?.allowParametersSync == true) {
                            // Only a matched device with a non-empty address can be skipped, and
                            // null dates count as 0. A stored device dated 200 keeps its fields
                            // against an entry dated 100, while equal dates are applied.
                            if (currentPrinter.deviceAddress
                                    .isNotEmpty() && (printer.updatedDateUTCLong
                                    ?: 0) < (currentPrinter.updatedDateLong ?: 0)
                            )
                                continue
                            if (getPrinterPropertySyncParams != null && getPrinterPropertySyncParams.contains(
                                    "Printer Name"
                                )
                            ) {
                                // With a clash, name "Kitchen" and address "A1" give "KitchenA1".
                                val printerNum =
                                    if (updatedPrinter != null) printer.address else ""
                                currentPrinter.friendlyName = printer.printerName + printerNum
                                currentPrinter.deviceName = printer.printerName + printerNum
                            }
                            currentPrinter.connectedWithIpAddress = isTracked(printer.extraParams)
                            currentPrinter.deviceAddress = printer.address
                            currentPrinter.networkMacAddress = printer.networkMacAddress
                            // A missing or non-numeric port leaves the stored port unchanged.
                            if (printer.portNumber != null && printer.portNumber?.toIntOrNull() != null) {
                                currentPrinter.portNumber = printer.portNumber?.toInt()!!
                            }
                            currentPrinter.printerTypeId = printer.printerTypeId
                            currentPrinter.type = if(printer.printerType.isNullOrEmpty()) PrinterModelMapper.resolvePrinterType(printer.printerTypeId)?.name else printer.printerType
                            currentPrinter.isRemoved = printer.isRemoved
                            currentPrinter.updatedDateLong = printer.updatedDateUTCLong
                            currentPrinter.syncState = if (updatedPrinter == null) 1 else 0
                            currentPrinter.createdDateLong = printer.createdDateUTC
                            importedDevices.add(currentPrinter)
                        }
                    }
                }
            }
        }
        // Runs even when a gate above failed, and the list is then empty.
        AppDatabase.getAppDatabase(context).opsPrinterDeviceDao().insertAll(importedDevices)
    }
}
