package com.bridabex.goops.sync

import android.content.Context
import app.preferences.AppPreferences
import app.prepping.SyncRepository
import app.sync.SyncData
import app.sync.SyncOperation
import app.util2.AppLogger
import com.bridabex.goops.subventory.SubWayApplication
import kotlinx.coroutines.CoroutineScope
import java.util.Date

/**
 * Stores what GetSyncData fetched: every array of the sync wrapper goes to its table, then the
 * response's ETag becomes the store's sync label and syncDate the store's last sync date. Without a
 * wrapper (GetSyncData failed or was cancelled) nothing is saved. A 304 answer carries an empty
 * wrapper, so only the label and date are updated.
 */
class SaveSyncData(
    context: Context,
    fullResponse: SyncData,
    coroutineScope: CoroutineScope,
    private val syncDate: Date
) : SyncOperation(context, fullResponse, coroutineScope, true) {

    override suspend fun executeOperation() {
        val wrapper = syncData.syncWrapper ?: return
        AppLogger.logScreenEvent("Saving sync data...", SaveSyncData::class.java.simpleName, "code ${wrapper.responseCode}")
        val repo = SyncRepository(context)

        wrapper.storeArray?.let { StoreSaver(repo, it) }
        wrapper.statusArray?.let { StatusSaver(repo, it) }
        wrapper.settingArray?.let { SettingsSaver(repo, it) }
        wrapper.productsArray?.let { ProductsSaver(repo, it) }
        wrapper.printingDatesArray?.let { PrintingDatesSaver(repo, it) }
        wrapper.userArray?.let { UserSaver(repo, it) }
        wrapper.newUserArray?.let { saveNomeUsers(repo, it) }
        wrapper.userRolesArray?.let { UserRolesSaver(context, repo, it) }
        // Templates before the timers made from them, timers before their files.
        wrapper.timerTemplateArray?.let { TimerTemplateSaver(repo, it) }
        wrapper.timerArray?.let { TimerSaver(repo, it) }
        wrapper.timerFileArray?.let { TimerFileSaver(repo, it) }
        // Schedules before the items that point at them.
        wrapper.preppingSettingsRevisionArray?.let { savePreppingSettingsRevisions(repo, it) }
        wrapper.preppingScheduleArray?.let { savePreppingThawingSchedules(repo, it) }
        wrapper.unscheduledPreppingArray?.let { UnscheduledPreppingSaver(repo, it) }
        wrapper.preppingItemArray?.let { savePreppingThawingItems(repo, it) }
        wrapper.preppingCalculationInfoArray?.let { savePreppingCalculationInfos(repo, it) }
        wrapper.preppingProductsConfigurationArray?.let { savePreppingProductsConfigurations(repo, it) }
        wrapper.customLabelTemplateArray?.let { saveCustomLabelTemplates(repo, it) }
        wrapper.customLabelListArray?.let { saveCustomLabelLists(repo, it) }
        wrapper.customLabelPrintArray?.let { saveCustomLabelPrintReports(repo, it) }
        wrapper.inventoryFileArray?.let { saveInventoryFiles(repo, it) }
        wrapper.syncedPrintersArray?.let { savePrinters(context, it) }
        wrapper.syncedPrinterSettingsArray?.let { savePrintersSettings(context, it) }

        val storeId = SubWayApplication.getStoreId()
        val label = syncData.syncLabel
        if (storeId != null && !label.isNullOrEmpty()) {
            AppPreferences.get(context).setStoreEtag(label, storeId)
        }
        SyncDateUpdater(context)(syncDate, null)
        syncData.isSuccessful = true
    }
}
