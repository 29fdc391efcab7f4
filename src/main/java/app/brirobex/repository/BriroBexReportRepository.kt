package app.brirobex.repository

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import app.inventory3.BriroBexReport
import app.inventory3.InventoryReport
import app.inventory3.StoreConfig
import app.inventory.entity.BriroBexReportEntity
import inventory.viewmodel.BriroBexReportsViewModel.BriroBexReportSummary

class ReportNonNullCheck : Function<BriroBexReportEntity?, Boolean> {
    override fun apply(input: BriroBexReportEntity?): Boolean = input != null
}

class ReportNonNullFilter : Function<BriroBexReportEntity?, Boolean> {
    override fun apply(input: BriroBexReportEntity?): Boolean = input != null
}

/**
 * Merges freshly loaded summaries for this store's location into a shared list. Summaries of other
 * locations are kept as they are.
 */
private class ReportsLoadedHandler(
    private val reportSummaries: ArrayList<BriroBexReportSummary>,
    private val liveData: MutableLiveData<MutableList<BriroBexReportSummary>>,
    private val storeConfig: StoreConfig,
) : (List<BriroBexReportSummary>) -> Unit {
    override fun invoke(reports: List<BriroBexReportSummary>) {
        // Dropping this location's old entries first means a reload replaces them instead of
        // adding duplicates.
        reportSummaries.removeAll { it.locationNumber == storeConfig.locationNumber }
        reportSummaries.addAll(reports)
        // LiveData.setValue must run on the main thread. The same list instance is emitted every
        // time.
        liveData.setValue(reportSummaries)
    }
}

/**
 * Loads the given store reports one after another and emits a summary for each of them,
 * counting only the inventory items of the store's location.
 */
private suspend fun LiveDataScope<List<BriroBexReportSummary>>.emitStoreReports(
    storeReports: List<BriroBexReportEntity>,
    repository: BriroBexReportRepository,
    storeConfig: StoreConfig,
) {
    // Reports are populated one after another in the order of storeReports, so the summaries keep
    // that order.
    val reports = ArrayList<BriroBexReport>()
    for (storeReport in storeReports) {
        reports.add(repository.populateReport(storeConfig, storeReport.toBriroBexReport()))
    }
    // Usage per item is start + received - end - waste, where end prefers adjustedEndQuantity.
    // Example: start 10, received 5, adjusted end 8, waste 2 gives 5, and at unitCost 1.5 gives
    // 7.5. A missing quantity counts as 0.
    emit(reports.map { report ->
        val locationStatus = report.inventory?.locationStatuses
            ?.firstOrNull { it.locationKey == report.locationKey }
        // takeIf turns a location with no items into null rather than 0, so the summary shows no
        // value instead of a zero total.
        BriroBexReportSummary(
            report.date,
            report.title,
            storeConfig.storeName,
            storeConfig.locationNumber,
            locationStatus?.completedDate,
            locationStatus?.completedBy,
            report.inventory?.items
                ?.filter { it.locationNumber == storeConfig.locationNumber }
                ?.takeIf { it.isNotEmpty() }
                ?.sumOf { item ->
                    (item.startQuantity ?: 0) + (item.receivedQuantity ?: 0) -
                        (item.adjustedEndQuantity ?: item.endQuantity ?: 0) - (item.wasteQuantity ?: 0)
                },
            report.inventory?.items
                ?.filter { it.locationNumber == storeConfig.locationNumber }
                ?.takeIf { it.isNotEmpty() }
                ?.sumOf { item ->
                    (item.unitCost ?: 0.0) * ((item.startQuantity ?: 0) + (item.receivedQuantity ?: 0) -
                        (item.adjustedEndQuantity ?: item.endQuantity ?: 0) - (item.wasteQuantity ?: 0))
                },
            report.openingInventory?.items
                ?.filter { it.locationNumber == storeConfig.locationNumber }
                ?.takeIf { it.isNotEmpty() }
                ?.sumOf { it.wasteQuantity ?: 0 },
            report.closingInventory?.items
                ?.filter { it.locationNumber == storeConfig.locationNumber }
                ?.takeIf { it.isNotEmpty() }
                ?.sumOf { it.wasteQuantity ?: 0 },
            report,
            false,
        )
    })
}

/**
 * Deletes the reports linked to the purged inventories together with their items,
 * then the inventories and their data. Meant to run inside a database transaction.
 */
private suspend fun purgeReportsAndInventories(
    repository: BriroBexReportRepository,
    briroBexReportsLinkedToInventories: HashMap<String, BriroBexReport>,
    inventories: List<InventoryReport>,
) {
    repository.logger.log("Purge: DB Transaction Started")
    // Each report's items are deleted before the report itself, and all reports go before the
    // inventories. That way no row is left keyed to something already deleted.
    for (report in briroBexReportsLinkedToInventories.values) {
        repository.logger.log("Purge: Deleting Daily Production Items for BriroBexReport(key: ${report.key})")
        repository.briroBexItemRepository.deleteItemsForReport(report.key)
        repository.logger.log("Purge: Deleting BriroBexReport(key: ${report.key})")
        repository.briroBexReportDao.delete(report.toEntity())
    }
    for (inventory in inventories) {
        repository.logger.log("Purge: Deleting data for Inventory(key: ${inventory.key})")
        // An inventory's data is removed before the inventory row itself.
        repository.inventoryRepository.deleteInventoryData(inventory)
        repository.logger.log("Purge: Deleting Inventory(key: ${inventory.key})")
        repository.inventoryRepository.deleteInventory(inventory)
    }
    repository.logger.log("Purge: DB Transaction Ended")
}
