/*
 * Turns the unsynced trays of every syncable printer into PrinterSettingsSyncModel records.
 * buildTrayRecords uses the same gates as the printer records: a logged-in user, a non-test build,
 * a store number, and a SyncPrinterSettings value containing "true". It then reads all printers
 * and skips any whose type is unknown or not allowed to sync. For each remaining printer it emits
 * one record per tray whose syncState is 0. The record id hashes the printer key together with the
 * tray side, so each side of a printer gets its own stable id.
 */
package printer.sync

import android.content.Context
import app.format.LabelFormats
import app.prepping.StoreManager
import app.printer2.PrinterModelMapper
import app.printer2.TrayLabelMapper
import app.util4.UserIdentityService
import app.util2.Utilities
import com.google.gson.Gson
import com.bridabex.checklist.persistence.database.entity.md5
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.printer.OpsPrinterDevice
import settings2.PrinterSettingsSyncModel

object TrayRecordBuilder {
    private val gson = Gson()

    private fun OpsPrinterDevice.networkAddressOf(): String =
        this.networkMacAddress ?: this.deviceAddress

    private fun OpsPrinterDevice.Tray.isContinuousLabel() =
        this.labelType?.label == LabelFormats.MediaType.CONTINUOUS.label

    /**
     * True only for a tray with continuous media that is also the default for labeling.
     */
    private fun OpsPrinterDevice.Tray.isContinuousDefaultTray() =
        this.labelType?.label == LabelFormats.MediaType.CONTINUOUS.label && this.isDefaultForLabeling

    fun buildTrayRecords(context: Context): ArrayList<PrinterSettingsSyncModel> {
        val settingsList = arrayListOf<PrinterSettingsSyncModel>()
        if (!UserIdentityService.isUserLoggedIn() || Utilities.isTestBuild()) return settingsList

        val printerList =
            AppDatabase.getAppDatabase(context).opsPrinterDeviceDao().getAll()
        val printerTypeList = AppDatabase.getAppDatabase(context).printerTypeDao().getAll()
        val storeNumber = StoreManager.getStoreNumber(context) ?: return settingsList
        val syncPrinterSettings =
            AppDatabase.getAppDatabase(context).nomeSettingsDao().getSettingValue("SyncPrinterSettings");
        val shouldSync = syncPrinterSettings?.lowercase()?.contains("true") == true
        if (!shouldSync || printerList == null) return settingsList

        for (opsPrinter in printerList) {
            val printerType = printerTypeList.find { it.id == opsPrinter.printerTypeId } ?: continue
            if (printerType.allowParametersSync != true) continue
            for (tray in opsPrinter.trays) {
                if (tray.syncState == 0) {
                    val side = PrinterModelMapper.resolveSide(tray, opsPrinter)
                    val isDefaultTray = tray.isContinuousDefaultTray()
                    // For example, printer key k and side s give md5(md5(k) + s). printerUniqueKey
                    // is md5(k) alone and is shared by all trays of the printer.
                    val recordId = (opsPrinter.networkAddressOf().md5() + side).md5()
                    val printerUniqueKey = opsPrinter.networkAddressOf().md5()
                    val isDefaultLabelSize = tray.isDefaultForCustomLabels
                    var isDefaultForLabeing = tray.isDefaultForLabeling
                    // A continuous tray that is the labeling default is sent as the default tray,
                    // with its labeling flag cleared. isDefaultTray already requires a continuous
                    // label, so the second test never changes the result.
                    if(isDefaultTray && tray.isContinuousLabel()){
                        isDefaultForLabeing = false;
                    }
                    
                    val isDefaultForPrepping = tray.isDefaultForPrepping
                    val assignedLabelSize = tray.assignedLabelSize
                    val labelSizeId = assignedLabelSize?.id
                    val assignedSensorName = TrayLabelMapper.sensorName(tray)
                    // The removed flag comes from the printer, not the tray, so every tray of a
                    // removed printer is sent as removed.
                    val removed = (opsPrinter.isRemoved ?: false)


                    val createdDateLong = tray.createdDateLong;
                    val updatedDateLong = tray.updatedDateLong;
                    
                    settingsList.add(
                        PrinterSettingsSyncModel(
                           recordId,
                            printerUniqueKey,
                            side,
                           isDefaultTray,
                            isDefaultLabelSize,
                            isDefaultForLabeing,
                            isDefaultForPrepping,
                            labelSizeId,
                            assignedSensorName,
                            removed,
                           updatedDateLong,
                            createdDateLong,
                            storeNumber
                        )
                    )
                }
            }
        }
        return settingsList
    }

}
