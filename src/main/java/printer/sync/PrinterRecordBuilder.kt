/*
 * Collects printers not yet synced into PrinterSyncModel records for upload. buildPrinterRecords
 * returns an empty list unless four things hold: a user is logged in, the build is not a test
 * build, a store number exists, and the SyncPrinterSettings value contains "true" in any letter
 * case. It then keeps only printers whose type allows parameter sync. Each record is keyed by the
 * MD5 of the printer's network MAC, or of its device address when the MAC is null. A null printer
 * list from the DAO also gives an empty result.
 */
package printer.sync

import android.content.Context
import app.util4.UserIdentityService
import app.util2.Utilities
import app.prepping.StoreManager
import com.google.gson.Gson
import com.bridabex.checklist.persistence.database.entity.md5
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.printer.OpsPrinterDevice
import settings2.PrinterExtraParamsModel
import settings2.PrinterSyncModel

object PrinterRecordBuilder {
    private val gson = Gson()

    private fun OpsPrinterDevice.networkAddressOf(): String =
        this.networkMacAddress ?: this.deviceAddress

    private fun Int?.portText(): String? = this?.toString()

    private fun PrinterExtraParamsModel.toJsonParams(): String = gson.toJson(this)

    private fun extraParamsJson(connectedWithIpAddress: Boolean?): String =
        PrinterExtraParamsModel(connectedWithIpAddress = connectedWithIpAddress).toJsonParams()

    fun buildPrinterRecords(context: Context): ArrayList<PrinterSyncModel> {
        val settingsList = arrayListOf<PrinterSyncModel>()
        if (!UserIdentityService.isUserLoggedIn()) return settingsList
        if (Utilities.isTestBuild()) return settingsList

        val printerList =
            AppDatabase.getAppDatabase(context).opsPrinterDeviceDao().getAllNotSynced(0)
        val storeNumber = StoreManager.getStoreNumber(context)
        if (Utilities.isTestBuild()) return settingsList
        if (storeNumber == null) return settingsList

        val syncPrinterSettings =
            AppDatabase.getAppDatabase(context).nomeSettingsDao().getSettingValue("SyncPrinterSettings");
        // Any value containing "true" counts, such as "TRUE" or "true;x". A null value or "false"
        // stops the build here.
        val shouldSync = syncPrinterSettings?.lowercase()?.contains("true") == true
        if (!shouldSync) return settingsList

        val printerTypeList = AppDatabase.getAppDatabase(context).printerTypeDao().getAll()
        printerList?.forEach { item ->
            val printerType = printerTypeList.find { it.id == item.printerTypeId }
            // A printer whose type id matches no printer type is also skipped, because the null
            // type fails this check.
            if (printerType?.allowParametersSync != true) return@forEach
            // printerTypeId repeats the lookup above, so it equals item.printerTypeId for every
            // record that gets this far. printerName falls back to deviceName when no friendly
            // name is set.
            settingsList.add(
                PrinterSyncModel(
                    item.networkAddressOf().md5(),
                    item.deviceAddress,
                    extraParamsJson(item.connectedWithIpAddress),
                    item.networkMacAddress,
                    item.portNumber.portText(),
                    item.type ?: "",
                    printerTypeId = printerTypeList.find { it.id == item.printerTypeId }?.id ?: "",
                    printerName = item.friendlyName ?: item.deviceName,
                    item.isRemoved ?: false,
                    item.updatedDateLong,
                    item.createdDateLong,
                    storeNumber
                )
            )
        }
        return settingsList
    }
}
