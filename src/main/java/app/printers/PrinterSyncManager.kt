/*
 * Applies synced tray settings to stored printer devices, then runs a pass over the labeling
 * defaults of every stored device. syncPrinterSettings groups incoming tray records by printer key
 * and matches each group to a stored device through getDeviceKey. It rebuilds that device's tray
 * list from the group and saves all rebuilt devices in one insertAll. Which tray fields are copied
 * depends on phrases found in the SyncPrinterSettingsParams setting. clearDuplicateTrayDefaults
 * runs after the save and reads the devices back from the database.
 */
package app.printers

import android.content.Context
import com.google.gson.Gson
import com.bridabex.checklist.persistence.database.entity.md5
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.printer.OpsPrinterDevice
import app.printer2.PrinterModelMapper
import app.printer2.TrayLabelMapper
import settings2.PrinterSettingsSyncModel
import app.util2.Utilities
import app.util4.BrandFlags.isUserLoggedIn
import java.util.ArrayList

object PrinterSyncManager {
    private val gson = Gson()

    // Clears labeling defaults on the device owning each tray, newest trays first
    private fun clearDuplicateTrayDefaults(context: Context, database: AppDatabase) {
        // Each tray is handled separately, so a device with three trays is reloaded by address and
        // cleared three times. A tray id listed on several devices resolves to the first device
        // that lists it.
        val allTrays = database.opsPrinterDeviceDao().getAll()
        val allTraysDefaults: List<OpsPrinterDevice.Tray>? = allTrays
            ?.flatMap { it.trays }
            ?.sortedByDescending { tray -> tray.updatedDateLong }

        allTraysDefaults?.forEach { trayDefault ->
            val updatedDevice = allTrays.find { printer -> printer.trays.any { tray -> tray.id == trayDefault.id } }
            val printerAdress = updatedDevice?.deviceAddress
            val deviceForUpdate = database.opsPrinterDeviceDao().getDeviceByAddress(printerAdress)
            if (deviceForUpdate != null) {
                OpsPrinterDevice.clearDefaultsForLabeling(context, deviceForUpdate, ArrayList(deviceForUpdate.trays.map { it.id }))
            }
        }
    }

    private fun getDeviceKey(opsPrinterDevice: OpsPrinterDevice): String {
        // Hashes the MAC address when it is non-null, otherwise the device address. A sync group
        // matches a device only when this hash equals the group's syncedPrintersKey.
        return (opsPrinterDevice.networkMacAddress ?: opsPrinterDevice.deviceAddress).md5()
    }

    fun syncPrinterSettings(context: Context, syncPrinters: ArrayList<PrinterSettingsSyncModel>?) {
        // Returning here also skips the save and the defaults pass. When the sync setting is off,
        // both still run, with an empty list.
        if (!isUserLoggedIn() || Utilities.isKioskMode()) return
        val appDatabase = AppDatabase.getAppDatabase(context)
        val updatedPrinterDevices = ArrayList<OpsPrinterDevice>()
        val getSyncPrinterBooleanSetting = appDatabase.nomeSettingsDao().getSettingValue("SyncPrinterSettings")
        val getSyncPrinterSetting = getSyncPrinterBooleanSetting != null && getSyncPrinterBooleanSetting.lowercase().contains("true")
        if (getSyncPrinterSetting) {
            val printerDevices = appDatabase.opsPrinterDeviceDao().getAll()
            val printerTypes = appDatabase.printerTypeDao().getAll()
            val getPrinterPropertySyncParams = appDatabase.nomeSettingsDao().getSettingValue("SyncPrinterSettingsParams")
            // Each flag is a substring test on the params setting, so a null setting turns all
            // three off.
            val syncPrinterTrays = getPrinterPropertySyncParams != null && getPrinterPropertySyncParams.contains("Label Size")
            val syncPrinterSensorTypes = getPrinterPropertySyncParams != null && getPrinterPropertySyncParams.contains("Sensor Types")
            val updatePrinterStatus = getPrinterPropertySyncParams != null && getPrinterPropertySyncParams.contains("Default Printer Status")
            val settingsLabelSizes = appDatabase.nomeLabelSizesDao().findAll()
            syncPrinters?.groupBy { it.syncedPrintersKey }?.forEach { printer ->
                val printerDevice = printerDevices?.find {
                    getDeviceKey(it) == printer.key
                }
                val printerType = printerTypes.find {
                    it.id == printerDevice?.printerTypeId
                }

                if (printerDevice != null && printerType?.allowParametersSync == true) {

                    val updatedTrays = arrayListOf<OpsPrinterDevice.Tray>()
                    // Sorting oldest first, with null dates first, lets a later record for the
                    // same tray overwrite an earlier one.
                    printer.value.sortedBy { it.updatedDateUTCLong }.forEach { printerTray ->
                        // find tray by id to update tray
                        val trayAddress = PrinterModelMapper.resolveAddress(printerTray.sideId, printerDevice)
                        // Looks first in trays already rebuilt for this group, then on the device,
                        // and otherwise starts a new tray. The removal below keeps one entry per
                        // tray id.
                        var existingTray = updatedTrays.find {
                            it.id == trayAddress
                        } ?: printerDevice.trays.find {
                            it.id == trayAddress
                        } ?: OpsPrinterDevice.Tray()
                        updatedTrays.removeAll { it.id == trayAddress }

                        val isTrayAlreadyExists = printerDevice.trays.any {
                            it.id == trayAddress
                        }
                        // Elvis binds tighter than <, so null dates count as 0. A stored tray
                        // dated 150 is kept over an incoming record dated 100, while a tray not
                        // yet on the device is always taken.
                        val shouldPreserveExisting = isTrayAlreadyExists && printerTray.updatedDateUTCLong ?: 0 < existingTray.updatedDateLong ?: 0
                        if (shouldPreserveExisting) {
                            updatedTrays.add(existingTray)
                            return@forEach
                        }
                        else {
                            // set properties to tray
                            existingTray.id = trayAddress
                            existingTray.isActive = true
                            if (syncPrinterSensorTypes) {
                                existingTray.labelType = TrayLabelMapper.labelTypeFromSensor(printerTray.sensorType)
                            }
                            if (updatePrinterStatus) {
                                // Either flag makes the tray the labeling default, and null counts
                                // as false.
                                existingTray.isDefaultForLabeling = printerTray.isDefaultForLabeling == true || printerTray.defaultContinuous == true
                                existingTray.isDefaultForCustomLabels = printerTray.defaultCustomLabels == true
                                existingTray.isDefaultForPrepping = printerTray.defaultPrepping == true
                            }
                            if (syncPrinterTrays) {
                                val labelSyncId = printerTray.labelSizeKey
                                // A label size key with no matching entry sets the assigned size
                                // to null.
                                val labelIdToAssign = settingsLabelSizes?.find { it.id == labelSyncId }
                                existingTray.assignedLabelSize = labelIdToAssign
                            }
                            existingTray.isRemoved = printerTray.isRemoved
                            existingTray.createdDateLong = printerTray.createdDateUTC
                            existingTray.syncState = 1
                            updatedTrays.add(existingTray)
                        }
                    }
                    // replace the device trays, keeping its sync state
                    val printerSyncState = printerDevice.syncState
                    // Trays that no incoming record names are dropped here, because the list is
                    // replaced, not merged.
                    printerDevice.trays = updatedTrays
                    printerDevice.syncState = printerSyncState
                    updatedPrinterDevices.add(printerDevice)
                }
            }
        }
        // save updated printer devices to app database
        appDatabase.opsPrinterDeviceDao().insertAll(updatedPrinterDevices)
        clearDuplicateTrayDefaults(context, appDatabase)
    }
}
