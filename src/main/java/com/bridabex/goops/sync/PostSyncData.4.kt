package com.bridabex.goops.sync

import app.sync.SyncOperation
import com.bridabex.goops.database.entity.Timer
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.database.entity.sync.CustomLabelList
import com.bridabex.goops.database.entity.sync.CustomLabelPrintReport
import com.bridabex.goops.database.entity.sync.CustomLabelTemplate
import com.bridabex.goops.database.entity.sync.InventoryFile
import com.bridabex.goops.database.entity.sync.PreppingCalculationInfo
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.entity.sync.PreppingSettingsRevision
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule
import com.bridabex.goops.database.entity.sync.PrintingDates
import com.bridabex.goops.database.entity.sync.ProductEntity
import com.bridabex.goops.database.entity.sync.SettingsEntity
import com.bridabex.goops.database.entity.sync.Status
import com.bridabex.goops.database.entity.sync.Step
import com.bridabex.goops.database.entity.sync.Store
import com.bridabex.goops.database.entity.sync.StoreHours
import com.bridabex.goops.database.entity.sync.UnscheduledPrepping
import com.bridabex.goops.database.entity.sync.User
import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.goops.nome.models.UsersRoles
import settings2.PrinterSettingsSyncModel
import settings2.PrinterSyncModel

/**
 * One instance per sync run; fullSync is fixed when the instance is built, so a full sync and a
 * partial sync each need their own instance.
 */
class PostSyncData(private val fullSync: Boolean) : SyncOperation() {

    // Holds the data gathered for one sync request.
    private data class SyncRequestData(
        val stores: List<Store>?,
        val settingsData: List<SettingsEntity>?,
        val inventoryFiles: List<InventoryFile>?,
        val statusData: List<Status>?,
        val userData: List<User>?,
        val stepData: List<Step>?,
        val preppingRevisionsData: List<PreppingSettingsRevision>?,
        val preppingScheduleData: List<PreppingThawingSchedule>?,
        val preppingItemData: List<PreppingThawingItem>?,
        val unscheduledPreppingData: List<UnscheduledPrepping>?,
        val customLabelTemplatesData: List<CustomLabelTemplate>?,
        val customLabelListData: List<CustomLabelList>?,
        val customLabelPrintReportData: List<CustomLabelPrintReport>?,
        val productsData: List<ProductEntity>?,
        val printingDatesData: List<PrintingDates>?,
        val storeHours: List<StoreHours>?,
        val newPreppingProductsConfigurationArray: List<PreppingProductsConfiguration>?,
        val newTimerArray: List<Timer>,
        val newTimerTemplateArray: List<TimerTemplate>,
        val preppingCalculationInfoArray: List<PreppingCalculationInfo>?,
        val newUserArray: List<NomeUser>?,
        val userRolesArray: List<UsersRoles>?,
        val syncedPrintersArray: List<PrinterSyncModel>?,
        val syncedPrinterSettingsArray: List<PrinterSettingsSyncModel>?
    ) {
        // Number of records across all lists; missing lists count as zero.
        fun totalCount(): Int {
            // Every list field is summed exactly once, so a field added to SyncRequestData must
            // also be added here or the total will come out short. The terms need not follow
            // declaration order, because addition order does not change the sum. A null list and
            // an empty list both add 0, so the total cannot tell missing data from empty data. The
            // two timer lists are non-null and are read directly. For example, 2 stores, null
            // settingsData, 3 timers, 0 timer templates and every other list null or empty gives
            // 5.
            return (stores?.size ?: 0) +
                    (settingsData?.size ?: 0) +
                    (inventoryFiles?.size ?: 0) +
                    (statusData?.size ?: 0) +
                    (userData?.size ?: 0) +
                    (stepData?.size ?: 0) +
                    (preppingRevisionsData?.size ?: 0) +
                    (preppingScheduleData?.size ?: 0) +
                    (preppingItemData?.size ?: 0) +
                    (unscheduledPreppingData?.size ?: 0) +
                    (preppingCalculationInfoArray?.size ?: 0) +
                    (customLabelTemplatesData?.size ?: 0) +
                    (customLabelListData?.size ?: 0) +
                    (customLabelPrintReportData?.size ?: 0) +
                    (productsData?.size ?: 0) +
                    (printingDatesData?.size ?: 0) +
                    (storeHours?.size ?: 0) +
                    (newPreppingProductsConfigurationArray?.size ?: 0) +
                    newTimerArray.size +
                    newTimerTemplateArray.size +
                    (newUserArray?.size ?: 0) +
                    (userRolesArray?.size ?: 0) +
                    (syncedPrintersArray?.size ?: 0) +
                    (syncedPrinterSettingsArray?.size ?: 0)
        }
    }
}
