/*
 * Builds daily BriroBex reports for each configured store location and keeps their status current.
 * Each report is tied to four inventories, found by report date and by the BriroBex_Evening,
 * BriroBex_Morning, BriroBex_ThrowAway and BriroBex_CarryOver template keys. loadBriroBexReport is
 * the main path: it relinks or creates those inventories and saves the report row, then reloads it
 * through getBriroBexReportFromDBEntity, which attaches items and inventories and reruns
 * applyReportStatus. applyReportStatus derives the status from the inventories' sync state and
 * location statuses, their age and the labels printedItemsProvider records for the day, and it
 * writes only the status column, and only when it changes. The other public methods choose report
 * dates, purge old reports with their inventories, remove duplicate rows and expose reports and
 * day availability as LiveData.
 */
package app.brirobex.repository

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import app.inventory3.BriroBexReport
import app.inventory3.InventoryReport
import app.inventory3.StoreConfig
import app.inventory.entity.BriroBexReportEntity
import inventory.viewmodel.BriroBexReportsViewModel.BriroBexReportSummary
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.room.withTransaction
import com.bridabex.inventory.persistence.database.InventoryDatabase
import app.inventory.ScaleReportDao
import app.inventory3.InventoryReport as Inventory
import app.inventory3.InventoryItem
import app.inventory3.InventoryTemplate
import app.inventory3.LocationStatus as InventoryLocationStatus
import app.inventory3.MessageLogger
import prefs.InventoryPreferences
import print.labels.PrintQueue
import print.labels.ReportRepository
import print.labels.ResultCallback
import app.model3.DueStatus.Overdue
import app.model3.ItemStatus.Empty
import app.model3.ItemStatus.Locked
import app.model3.ItemStatus.Modified
import app.model3.ItemStatus.PendingUpload
import app.model3.ItemStatus.Started
import app.model3.ItemStatus.Submitted
import inventory.core.InventoryModule as DateProvider
import inventory.core.addDays
import app.util4.addMinutes
import inventory.core.addToDate
import inventory.core.parseIso8601
import inventory.core.startOfUtcDay
import inventory.core.toIso8601String
import inventory.core.toLocalDateFromUtc
import inventory.core.toUtcMidnight
import inventory.core.withTime
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Androidx Function that answers whether a report row is present: a null row gives false and any
 * row gives true.
 */
class ReportNonNullCheck : Function<BriroBexReportEntity?, Boolean> {
    override fun apply(input: BriroBexReportEntity?): Boolean = input != null
}

/**
 * Same test as ReportNonNullCheck: true for any row, false for null.
 */
class ReportNonNullFilter : Function<BriroBexReportEntity?, Boolean> {
    override fun apply(input: BriroBexReportEntity?): Boolean = input != null
}

/**
 * Callback for a freshly loaded list of summaries for one location. The shared reportSummaries
 * list drops every summary whose locationNumber is storeConfig's and then takes the new ones, so
 * other locations' summaries stay and come first.
 */
private class ReportsLoadedHandler(
    private val reportSummaries: ArrayList<BriroBexReportSummary>,
    private val liveData: MutableLiveData<MutableList<BriroBexReportSummary>>,
    private val storeConfig: StoreConfig,
) : (List<BriroBexReportSummary>) -> Unit {
    override fun invoke(reports: List<BriroBexReportSummary>) {
        reportSummaries.removeAll { it.locationNumber == storeConfig.locationNumber }
        reportSummaries.addAll(reports)
        // setValue hands LiveData the same list object that this handler keeps editing, not a
        // copy, and like any MutableLiveData.setValue it must run on the main thread.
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
    // Each row goes through getBriroBexReportFromDBEntity, which loads items and inventories and
    // reruns the status rules, so building a summary can also write a new status to the database.
    val reports = ArrayList<BriroBexReport>()
    for (storeReport in storeReports) {
        reports.add(repository.getBriroBexReportFromDBEntity(storeReport, storeConfig))
    }
    // Packages sold per item are what was available less the morning count, and sales are those
    // at the item's price. A missing count counts as 0.
    emit(reports.map { report ->
        val locationStatus = report.morningCount?.locationStatuses
            ?.firstOrNull { it.locationNumber == report.locationNumber }
        // takeIf turns a report with no items into null rather than 0, so the summary shows no
        // value instead of a zero total.
        val items = report.briroBexItems?.takeIf { it.isNotEmpty() }
        // Example: items with remainingAfterMorning 4, null and 2 give 6, while a report whose
        // items list is null or empty gives null for all four totals. Submission time and user
        // come from the morning count's status for the report's own location.
        BriroBexReportSummary(
            report.reportDate,
            storeConfig.storeNumber,
            storeConfig.locationName,
            storeConfig.locationNumber,
            locationStatus?.submittedAt,
            locationStatus?.submittedBy,
            items?.sumOf { it.remainingAfterMorning ?: 0 },
            items?.sumOf { it.remainingValue ?: 0.0 },
            items?.sumOf { it.carryOver ?: 0 },
            items?.sumOf { it.throwAway ?: 0 },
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
    repository.loggingProvider.onSuccess("Purge: DB Transaction Started")
    // Every report and its items are deleted first; inventories are only touched after the last
    // linked report is gone.
    for (report in briroBexReportsLinkedToInventories.values) {
        repository.loggingProvider.onSuccess("Purge: Deleting Daily Production Items for BriroBexReport(key: ${report.key})")
        repository.briroBexItemRepository.deleteItemsForReport(report.key)
        repository.loggingProvider.onSuccess("Purge: Deleting BriroBexReport(key: ${report.key})")
        repository.briroBexReportDao.delete(report.toRecord())
    }
    for (inventory in inventories) {
        repository.loggingProvider.onSuccess("Purge: Deleting data for Inventory(key: ${inventory.key})")
        // deleteInventoryData removes the items and location statuses but keeps the row, which
        // deleteInventory then deletes.
        repository.inventoryRepository.deleteInventoryData(inventory)
        repository.loggingProvider.onSuccess("Purge: Deleting Inventory(key: ${inventory.key})")
        repository.inventoryRepository.deleteInventory(inventory)
    }
    repository.loggingProvider.onSuccess("Purge: DB Transaction Ended")
}

/**
 * Holds no report state of its own apart from previousDayCheckRunning; every method reads from and
 * writes to the DAOs and repositories passed in. briroBexReportDao, briroBexItemRepository,
 * inventoryRepository and loggingProvider are public or internal so that this file's top-level
 * purge and summary helpers can reach them.
 */
class BriroBexReportRepository(
    private val context: Context,
    val briroBexReportDao: ScaleReportDao,
    val briroBexItemRepository: BriroBexItemRepository,
    private val syncedBriroBexItemRepository: SyncedBriroBexItemRepository,
    private val inventoryTemplateRepository: InventoryTemplateRepository,
    val inventoryRepository: InventoryRepository,
    private val printedItemsProvider: ReportRepository,
    private val sessionProvider: PrintQueue,
    internal val loggingProvider: ResultCallback
) {
    /**
     * True from the moment isPreviousDayAvailableOnServer launches its job until that job
     * finishes; a call made in the meantime launches nothing, and its callback never runs.
     */
    private var previousDayCheckRunning: Boolean = false

    /**
     * Reruns the status rules on the inventories already attached to the report rather than
     * looking them up again, so the result reflects what getBriroBexReportFromDBEntity or
     * loadBriroBexReport linked. Only the morning count can mark the day Started, and labels
     * printed after submission are logged one by one.
     */
    private suspend fun refreshLoadedReportStatus(
        briroBexReport: BriroBexReport,
        storeConfig: StoreConfig
    ) {
        loggingProvider.onSuccess(message = "DPRRepo.refreshLoadedReportStatus entered")
        loggingProvider.onSuccess(message = "DPRRepo.refreshLoadedReportStatus: ${briroBexReport.getSummary()}")

        // A null entry stays in the list, which makes both of applyReportStatus's all-inventories
        // checks fail and sends the report to the Started or Empty rule.
        val allInventories: List<Inventory?> =
            listOf(
                briroBexReport.eveningCount,
                briroBexReport.morningCount,
                briroBexReport.throwAwayCount,
                briroBexReport.carryOverCount
            )

        allInventories.forEach { inventory ->
            loggingProvider.onSuccess(message = "DPRRepo.refreshLoadedReportStatus: Inventory: ${inventory?.describe()}")
        }

        applyReportStatus(
            briroBexReport, storeConfig, allInventories, briroBexReport.morningCount,
            listOf(briroBexReport.morningCount), "refreshLoadedReportStatus", true
        ) { loggingProvider.onSuccess(message = it) }
    }

    /**
     * The status rules of refreshLoadedReportStatus and refreshReportStatus, on the four inventories
     * given: morningCount is the one whose made totals are compared with the day's prints, and an
     * item for this location in any of startedBy marks the day Started. Messages go to log, headed
     * with name; printedAfter also logs each item printed after submission.
     */
    private suspend fun applyReportStatus(
        briroBexReport: BriroBexReport,
        storeConfig: StoreConfig,
        allInventories: List<Inventory?>,
        morningCount: Inventory?,
        startedBy: List<Inventory?>,
        name: String,
        printedAfter: Boolean,
        log: (String) -> Unit
    ) {
        // Submitted and Locked reports keep the due date they had; any other status gets it
        // recomputed from the store config, so a change in deadline or grace period reaches open
        // reports on the next refresh.
        if (briroBexReport.status !== Submitted &&
            briroBexReport.status !== Locked
        )
            briroBexReport.dueDate = dueDateFor(storeConfig, briroBexReport.reportDate)
        // Kept so that the database is written only when the status actually changes.
        val startingStatus = briroBexReport.status

        // First tier: all four inventories exist, have syncStatus 1 and carry a location status
        // for this report's location. Reports in this tier end as Locked, Modified or Submitted.
        if (allInventories.all { inventory ->
                inventory != null &&
                        inventory.syncStatus == 1 &&
                        (inventory.locationStatuses
                            ?: emptyList<InventoryLocationStatus>()).any { locationStatus ->
                    locationStatus.locationNumber == briroBexReport.locationNumber
                }
            }
        ) {
            // This is actually the end state of the report. Flag for locked if it is more than 7 days old from current day
            if (allInventories.all { inventory ->
                    inventory != null &&
                            inventory.syncStatus == 1 &&
                            (inventory.locationStatuses
                                ?: emptyList<InventoryLocationStatus>()).any { locationStatus ->
                            locationStatus.locationNumber == briroBexReport.locationNumber &&
                                    addDays(
                                        locationStatus.firstSubmittedAt,
                                        7
                                    ) < DateProvider.now()
                        }
                }
            ) {
                // Example: a Modified report whose every inventory was first submitted for this
                // location eight days ago turns Locked, and its items are dropped from memory and
                // from the item table. At six days it would stay Modified through the branch
                // below.
                if (briroBexReport.status == Modified) {
                    // let keeps a null items list null and replaces any other list, even an empty
                    // one, with an empty list.
                    briroBexReport.briroBexItems = briroBexReport.briroBexItems?.let { emptyList() }
                    briroBexItemRepository.deleteItemsForReport(briroBexReport.key)
                }

                briroBexReport.status = Locked
            } else {
                // While the first tier holds, a Modified report younger than the lock age returns
                // here unchanged, so a later refresh never turns it back into Submitted; only
                // locking ends Modified.
                if (briroBexReport.status == Modified) {
                    log("DPRRepo.$name (1) returned with status ${briroBexReport.status.name}")
                    return
                }

                // With no submittedAt there is no time to compare prints against, so the report
                // counts as Submitted.
                if (briroBexReport.submittedAt == null) briroBexReport.status =
                    Submitted
                else {
                    // submittedAt is non-null here because the branch above handled null.
                    val itemsSubmittedAfter = printedItemsProvider.getItemsSubmittedAfter(
                        briroBexReport.reportDate,
                        briroBexReport.submittedAt!!,
                        briroBexReport.tenantId,
                        briroBexReport.storeNumber,
                        briroBexReport.locationNumber
                    )
                    // Any label printed after the submission time marks the report Modified,
                    // whatever the counts.
                    if (itemsSubmittedAfter.isNotEmpty()) {
                        if (printedAfter) itemsSubmittedAfter.forEach {
                            log("DPRRepo.$name: printed after submission $it")
                        }
                        briroBexReport.status = Modified
                    } else {
                        val printedItems = printedItemsProvider.getItems(
                            briroBexReport.reportDate,
                            briroBexReport.tenantId,
                            briroBexReport.storeNumber,
                            briroBexReport.locationNumber
                        )

                        // Otherwise the day's printed labels are totalled and compared with the
                        // made counts of the morning count's items for this location. Example: 12
                        // labels printed against made values 5, 4 and null (counted as 0) gives 12
                        // > 9, so Modified; 9 labels would give Submitted. With no morning count
                        // the made total is 0, so any printed label gives Modified.
                        briroBexReport.status =
                            if (printedItems.sumOf { printedInvLog -> printedInvLog.printedLabelsCount } >
                                (morningCount?.inventoryItems
                                    ?: emptyList<InventoryItem>())
                                    .filter { inventoryItem ->
                                        inventoryItem.subLocationKey == briroBexReport.locationNumber
                                    }.sumOf { inventoryItem -> inventoryItem.made ?: 0 }
                            ) Modified
                            else Submitted
                    }
                }
            }

            // updateStatusInDb writes only the status column; the recomputed due date stays in
            // memory.
            if (startingStatus !== briroBexReport.status) updateStatusInDb(
                briroBexReport
            )

            log("DPRRepo.$name (2) returned with status ${briroBexReport.status.name}")
            return
        }

        // Second tier: all four inventories exist with a status for this location, but at least
        // one has a syncStatus other than 1, so the report waits as PendingUpload.
        if (allInventories.all { inventory ->
                inventory != null &&
                        (inventory.locationStatuses
                            ?: emptyList<InventoryLocationStatus>()).any { locationStatus ->
                    locationStatus.locationNumber == briroBexReport.locationNumber
                }
            }
        ) {
            briroBexReport.status = PendingUpload
            if (startingStatus !== briroBexReport.status) updateStatusInDb(
                briroBexReport
            )
            log("DPRRepo.$name (3) returned with status ${briroBexReport.status.name}")

            return
        }

        // Started when an inventory of startedBy has an item for this location or a printed report
        // exists for the day. Otherwise the day has no activity and is Empty.
        briroBexReport.status =
            if (startedBy.any { inventory ->
                    (inventory?.inventoryItems
                        ?: emptyList<InventoryItem>()).any { inventoryItem ->
                        inventoryItem.subLocationKey == briroBexReport.locationNumber
                    }
                } || printedItemsProvider.hasReport(
                    briroBexReport.reportDate,
                    briroBexReport.tenantId,
                    briroBexReport.storeNumber,
                    briroBexReport.locationNumber
                )
            ) Started else Empty

        // Reached when an inventory is missing or lacks a status for this location.
        if (startingStatus !== briroBexReport.status) updateStatusInDb(briroBexReport)
        log("DPRRepo.$name (4) returned with status ${briroBexReport.status.name}")
    }

    /** The report's local day at the store deadline, plus one day, plus the grace minutes. */
    private fun dueDateFor(storeConfig: StoreConfig, reportDate: Date) = addMinutes(
        addDays(
            withTime(
                toLocalDateFromUtc(reportDate),
                storeConfig.inventoryDeadlineTime.firstValue,
                storeConfig.inventoryDeadlineTime.secondValue
            ), 1
        ), storeConfig.gracePeriodMinutes
    )

    /** The stored row of the report, by its store, location and key. */
    private suspend fun findStoredReport(briroBexReport: BriroBexReport) =
        briroBexReportDao.getByKey(
            tenantId = briroBexReport.tenantId,
            storeNumber = briroBexReport.storeNumber,
            locationNumber = briroBexReport.locationNumber,
            key = briroBexReport.key
        )

    /** A new inventory for the report's due and report dates from the template with key templateKey. */
    private fun createReportInventory(
        briroBexReport: BriroBexReport,
        inventoryTemplates: List<InventoryTemplate>,
        templateKey: String
    ) = inventoryRepository.createInventory(
        inventoryTemplates.first {
            // first throws NoSuchElementException when no template has templateKey, so the list
            // given must hold every key that is asked for.
            it.key == templateKey
        },
        briroBexReport.dueDate,
        briroBexReport.reportDate
    )

    /** The inventory made from the template templateKey for the report's store and date, if any. */
    private suspend fun findReportInventory(briroBexReport: BriroBexReport, templateKey: String) =
        inventoryRepository.findInventoryByReportDate(
            tenantId = briroBexReport.tenantId,
            storeNumber = briroBexReport.storeNumber,
            reportDate = briroBexReport.reportDate,
            templateKey = templateKey
        )

    /** The inventory with key inventoryKey in the row's store, if any. */
    private suspend fun findStoreInventory(briroBexReportEntity: BriroBexReportEntity, inventoryKey: String) =
        inventoryRepository.findInventoryByKey(
            tenantId = briroBexReportEntity.tenantId,
            storeNumber = briroBexReportEntity.storeNumber,
            inventoryKey = inventoryKey
        )

    /**
     * Builds an unsaved report for the store config's location. reportDate is passed through
     * startOfUtcDay, while the due date is computed from the date as given. The key is only
     * overwritten when reportKey is non-null; otherwise the model's own default stays.
     */
    fun createReport(
        storeConfig: StoreConfig,
        reportDate: Date,
        reportKey: String? = null
    ) = BriroBexReport(
        tenantId = storeConfig.tenantId,
        storeNumber = storeConfig.storeNumber,
        locationNumber = storeConfig.locationNumber,
        reportDate = reportDate.startOfUtcDay(),
        dueDate = dueDateFor(storeConfig, reportDate)
    ).also { report ->
        reportKey?.let { report.key = it }
    }

    /**
     * Turns a stored row into a full model: items are loaded by report key, then each of the four
     * inventories is looked up by the key the row holds, in the row's tenant and store. A null key
     * leaves that inventory as toModel set it. The status is refreshed last, so it can change and
     * be written to the database before the report is returned.
     */
    internal suspend fun getBriroBexReportFromDBEntity(
        briroBexReportEntity: BriroBexReportEntity,
        storeConfig: StoreConfig
    ) = briroBexReportEntity.toModel().let { report ->
        report.briroBexItems =
            briroBexItemRepository.getItemsForReport(briroBexReportKey = briroBexReportEntity.key)
                .toMutableList()
        briroBexReportEntity.eveningCountKey?.let { report.eveningCount = findStoreInventory(briroBexReportEntity, it) }
        briroBexReportEntity.morningCountKey?.let { report.morningCount = findStoreInventory(briroBexReportEntity, it) }
        briroBexReportEntity.carryOverCountKey?.let { report.carryOverCount = findStoreInventory(briroBexReportEntity, it) }
        briroBexReportEntity.throwAwayCountKey?.let { report.throwAwayCount = findStoreInventory(briroBexReportEntity, it) }

        refreshLoadedReportStatus(
            briroBexReport = report,
            storeConfig = storeConfig
        )

        report
    }

    /**
     * Makes sure the report has a stored row linked to the current inventories and returns the
     * reloaded model. When a row is already stored, only links that differ are replaced; when none
     * is, missing inventories are created from the templates and a new row is inserted as Started.
     * Either way the result comes from getBriroBexReportFromDBEntity, so its status is freshly
     * derived; if the row still cannot be found, the given model is returned as it is.
     */
    suspend fun loadBriroBexReport(
        storeConfig: StoreConfig,
        briroBexReport: BriroBexReport
    ): BriroBexReport {
        loggingProvider.onSuccess(message = "DPRRepo.loadBriroBexReport entered")
        loggingProvider.onSuccess(message = "DPRRepo.loadBriroBexReport: StoreConfig: ${storeConfig.summary()}")
        loggingProvider.onSuccess(message = "DPRRepo.loadBriroBexReport: BriroBexReport: ${briroBexReport.getSummary()}")

        var briroBexReportInDB =
            findStoredReport(briroBexReport)

        if (briroBexReportInDB != null) {
            loggingProvider.onSuccess(message = "DPRRepo.loadBriroBexReport: Daily Production Report found in DB")
            var reportChanged = false

            // Relink the inventories whose keys differ from the stored report
            val eveningLeft = findReportInventory(briroBexReport, "BriroBex_Evening")
            loggingProvider.onSuccess(message = "DPRRepo.loadBriroBexReport: eveningLeft Inventory: ${eveningLeft?.describe()}")
            // Relinking compares the stored row's key with the inventory found now, so a lookup
            // that finds nothing also replaces a stored link, with null.
            if (briroBexReportInDB?.eveningCountKey != eveningLeft?.key) {
                loggingProvider.onSuccess(message = "DPRRepo.loadBriroBexReport: DB eveningLeft (${briroBexReportInDB?.eveningCountKey}) != eveningLeft (${eveningLeft?.key})")
                briroBexReport.eveningCount = eveningLeft
                reportChanged = true
            }

            val morningLeft = findReportInventory(briroBexReport, "BriroBex_Morning")
            loggingProvider.onSuccess(message = "DPRRepo.loadBriroBexReport: morningLeft Inventory: ${morningLeft?.describe()}")
            if (briroBexReportInDB?.morningCountKey != morningLeft?.key) {
                loggingProvider.onSuccess(message = "DPRRepo.loadBriroBexReport: DB morningLeft (${briroBexReportInDB?.morningCountKey}) != morningLeft (${morningLeft?.key})")
                briroBexReport.morningCount = morningLeft
                reportChanged = true
            }
            // submittedAt follows the morning count's status for the store config's location, and
            // a change there also counts as a report change.
            morningLeft?.locationStatuses?.firstOrNull { locationStatus ->
                locationStatus.locationNumber == storeConfig.locationNumber
            }?.let { logItem ->
                loggingProvider.onSuccess(message = "DPRRepo.loadBriroBexReport: submittedAt: ${briroBexReport.submittedAt} ")
                if (briroBexReport.submittedAt != logItem.submittedAt) {
                    briroBexReport.submittedAt = logItem.submittedAt
                    reportChanged = true
                }
                loggingProvider.onSuccess(message = "DPRRepo.loadBriroBexReport: submittedAt: ${briroBexReport.submittedAt} ")
            }

            val throwAway = findReportInventory(briroBexReport, "BriroBex_ThrowAway")
            loggingProvider.onSuccess(message = "DPRRepo.loadBriroBexReport: throwAway Inventory: ${throwAway?.describe()}")
            if (briroBexReportInDB?.throwAwayCountKey != throwAway?.key) {
                loggingProvider.onSuccess(message = "DPRRepo.loadBriroBexReport: DB throwAway (${briroBexReportInDB?.throwAwayCountKey}) != throwAway (${throwAway?.key})")
                briroBexReport.throwAwayCount = throwAway
                reportChanged = true
            }

            val carryOver = findReportInventory(briroBexReport, "BriroBex_CarryOver")
            loggingProvider.onSuccess(message = "DPRRepo.loadBriroBexReport: carryOver Inventory: ${carryOver?.describe()}")
            if (briroBexReportInDB?.carryOverCountKey != carryOver?.key) {
                loggingProvider.onSuccess(message = "DPRRepo.loadBriroBexReport: DB carryOver (${briroBexReportInDB?.carryOverCountKey}) != carryOver (${carryOver?.key})")
                briroBexReport.carryOverCount = carryOver
                reportChanged = true
            }

            // The whole model is written back, then the row is read again so that the returned
            // report reflects what was stored.
            if (reportChanged) {
                briroBexReportDao.insert(briroBexReport.toRecord())
                briroBexReportInDB = findStoredReport(briroBexReport)
            }
        } else {
            loggingProvider.onSuccess(message = "DPRRepo.loadBriroBexReport: No Daily Production Report found in DB")
            // Templates are fetched, and created when missing, only on this path, because only
            // here may new inventories be needed.
            val inventoryTemplates =
                inventoryTemplateRepository.getOrCreateBriroBexInventoryTemplates(storeConfig)

            var eveningLeft = findReportInventory(briroBexReport, "BriroBex_Evening")
            loggingProvider.onSuccess(message = "DPRRepo.loadBriroBexReport: eveningLeft Inventory: ${eveningLeft?.describe()}")
            val eveningLeftCompleted =
                if (eveningLeft == null) {
                    // A new evening inventory is saved straight away; the other three are upserted
                    // below whether found or new, which rewrites their items and statuses too.
                    eveningLeft = createReportInventory(briroBexReport, inventoryTemplates, "BriroBex_Evening").also { inventory ->
                        inventoryRepository.insertOrUpdateInventory(
                            inventory
                        )
                    }
                    false
                } else eveningLeft.locationStatuses?.any { locationStatus ->
                    locationStatus.locationNumber == storeConfig.locationNumber
                } ?: false

            briroBexReport.eveningCount = eveningLeft

            var morningLeft = findReportInventory(briroBexReport, "BriroBex_Morning")
            loggingProvider.onSuccess(message = "DPRRepo.loadBriroBexReport: morningLeft Inventory: ${morningLeft?.describe()}")

            // Besides its flag, this branch copies submittedAt from the morning count's status for
            // the store config's location, leaving null when there is none.
            val morningLeftCompleted =
                if (morningLeft != null) {
                    val logItem =
                        morningLeft.locationStatuses?.firstOrNull { locationStatus ->
                            locationStatus.locationNumber == storeConfig.locationNumber
                        }
                    (eveningLeftCompleted && logItem != null)
                        .also { briroBexReport.submittedAt = logItem?.submittedAt }
                } else {
                    morningLeft = createReportInventory(briroBexReport, inventoryTemplates, "BriroBex_Morning")
                    false
                }

            inventoryRepository.insertOrUpdateInventory(morningLeft)

            briroBexReport.morningCount = morningLeft

            var throwAway = findReportInventory(briroBexReport, "BriroBex_ThrowAway")
            loggingProvider.onSuccess(message = "DPRRepo.loadBriroBexReport: throwAway Inventory: ${throwAway?.describe()}")

            val throwAwayCompleted =
                if (throwAway == null) {
                    throwAway = createReportInventory(briroBexReport, inventoryTemplates, "BriroBex_ThrowAway")
                    false
                } else morningLeftCompleted && throwAway.locationStatuses?.any { locationStatus ->
                    locationStatus.locationNumber == storeConfig.locationNumber
                } == true

            inventoryRepository.insertOrUpdateInventory(throwAway)

            briroBexReport.throwAwayCount = throwAway

            var carryOver = findReportInventory(briroBexReport, "BriroBex_CarryOver")
            loggingProvider.onSuccess(message = "DPRRepo.loadBriroBexReport: carryOver Inventory: ${carryOver?.describe()}")

            @Suppress("UNUSED_VARIABLE")
            val carryOverCompleted =
                if (carryOver == null) {
                    carryOver = createReportInventory(briroBexReport, inventoryTemplates, "BriroBex_CarryOver")
                    false
                } else throwAwayCompleted && carryOver.locationStatuses?.any { locationStatus ->
                    locationStatus.locationNumber == storeConfig.locationNumber
                } == true

            inventoryRepository.insertOrUpdateInventory(carryOver)

            briroBexReport.carryOverCount = carryOver
            // Started is only the stored starting value; the reload below reruns the status rules.
            briroBexReport.status = Started
            briroBexReportDao.insert(briroBexReport.toRecord())
            briroBexReportInDB = findStoredReport(briroBexReport)
        }

        return briroBexReportInDB?.let { newBriroBexReportInDB ->
            getBriroBexReportFromDBEntity(newBriroBexReportInDB, storeConfig)
        } ?: briroBexReport
    }

    /**
     * Deletes stored reports dated before beforeDate for every store config in the session,
     * together with their items and their four inventories, but only when all the inventories
     * allow it. Reports that share an inventory are handled as one group, and each handled key is
     * recorded so that a report is never loaded or deleted twice.
     */
    suspend fun purgeBriroBexReports(beforeDate: Date) {
        // The next job comes first, then all jobs. If getJobs also holds the next job, its reports
        // are collected twice, and processedKeys turns the second pass into a skip.
        val storeConfigs =
            listOfNotNull(sessionProvider.getNextJob()).toMutableList().also { it.addAll(sessionProvider.getJobs()) }
        val reportsToDelete = mutableListOf<Pair<StoreConfig, BriroBexReport>>()
        val processedKeys = mutableSetOf<String>()

        // Every candidate is collected before any deletion, so the DAO queries never see rows
        // removed mid-loop.
        storeConfigs.forEach { storeConfig ->
            briroBexReportDao.getReportsBefore(
                tenantId = storeConfig.tenantId,
                storeNumber = storeConfig.storeNumber,
                locationNumber = storeConfig.locationNumber,
                beforeDate = beforeDate
            ).map {
                it.toModel()
            }.forEach {
                loggingProvider.onSuccess(
                    message = "Purge: BriroBexReport(key: " +
                            "${it.key}, location: ${it.locationNumber}, reportDate: ${it.reportDate}) is set for deletion"
                )
                reportsToDelete.add(Pair(storeConfig, it))
            }
        }

        reportsToDelete.forEach { (storeConfig, report) ->
            loggingProvider.onSuccess(message = "Purge: Processing BriroBexReport(key: ${report.key})")
            if (report.key in processedKeys) {
                loggingProvider.onSuccess(message = "Purge: BriroBexReport(key: ${report.key}) is already processed")
                return@forEach
            }

            // The row exists, so loading relinks the inventories now found for its date and reruns
            // its status without creating any inventory.
            val briroBexReport = loadBriroBexReport(
                storeConfig = storeConfig,
                briroBexReport = report
            )

            val linkedInventories = listOf(
                briroBexReport.eveningCount,
                briroBexReport.morningCount,
                briroBexReport.throwAwayCount,
                briroBexReport.carryOverCount
            ).filterNotNull()

            linkedInventories.forEach { inventory ->
                loggingProvider.onSuccess(message = "Purge: Detected linked inventory with key: ${inventory.key}")
            }

            // A report without all four inventories is logged as an error and marked processed, so
            // it stays stored.
            if (linkedInventories.size != 4) {
                loggingProvider.onSuccess(
                    message = "Purge: BriroBexReport has " +
                            "${linkedInventories.size} linked inventories"
                )
                loggingProvider.onError(error = IllegalStateException("briroBexReport has ${linkedInventories.size} inventories linked to it"))
                processedKeys.add(briroBexReport.key)
                return@forEach
            }

            // Every report, from any location, that references one of the four inventories is
            // gathered by key; because they share inventories that may be deleted, they are
            // removed together.
            val linkedReports = mutableMapOf<String, BriroBexReport>()
            linkedInventories.forEach { inventory ->
                briroBexReportDao.getListByInventoryKey(inventory.key).forEach {
                    if (!linkedReports.containsKey(it.key)) {
                        loggingProvider.onSuccess(
                            message = "Purge: BriroBexReport(key: " +
                                    "${it.key}, location: ${it.locationNumber}, reportDate: " +
                                    "${it.reportDate}) is linked to the same inventories"
                        )
                        linkedReports[it.key] = it.toModel()
                    }
                }
            }

            // Each inventory must have no location statuses or a syncStatus other than 0 and 2 (&&
            // binds tighter than ||), and each uploadDate must be before beforeDate, with a
            // missing one counting as old enough. Example: one inventory with statuses and
            // syncStatus 2 spares the whole group.
            val inventoriesCanBeDeleted =
                linkedInventories.all { it.locationStatuses.isNullOrEmpty() || it.syncStatus != 0 && it.syncStatus != 2 }
                        && linkedInventories.all {
                    it.uploadDate?.let { uploadDate -> uploadDate < beforeDate } ?: true
                }

            if (inventoriesCanBeDeleted) {
                try {
                    // withTransaction rolls everything back if any delete throws, so a group is
                    // removed completely or not at all. Reports go before inventories, and for the
                    // inventories only deleteInventory is called.
                    InventoryDatabase.createDatabase(context).withTransaction {
                        linkedReports.values.forEach { linkedReport ->
                            briroBexItemRepository.deleteItemsForReport(linkedReport.key)
                            syncedBriroBexItemRepository.deleteByKey(linkedReport.key)
                            briroBexReportDao.delete(entity = linkedReport.toRecord())
                        }
                        linkedInventories.forEach { inventory ->
                            inventoryRepository.deleteInventory(inventory)
                        }
                    }
                } catch (ex: Exception) {
                    // The exception ends here with a log line; the loop moves on, and the group's
                    // keys are still recorded as processed.
                    loggingProvider.onSuccess(message = "Purge: Caught exception in transaction")
                }
            } else loggingProvider.onSuccess(message = "Purge: Inventories cannot be deleted therefore the linked BriroBexReports are spared")

            // Recorded whether the group was deleted or spared, so later entries of the same group
            // are skipped.
            processedKeys.addAll(linkedReports.map { it.value.key })
        }

        // Move the stored date up to beforeDate when it is older
        val authToken = InventoryPreferences.getOrCreate(context).authToken
        // A missing or unparseable stored value leaves the preference as it is.
        val authTokenDate = authToken?.parseIso8601()
        if (authTokenDate != null && authTokenDate < beforeDate)
            InventoryPreferences.getOrCreate(context).authToken = beforeDate.toIso8601String()
    }

    /**
     * Unlike refreshLoadedReportStatus, this looks all four inventories up again by report date
     * and template, leaves the report's own inventory fields untouched, and lets an item for this
     * location in any of them mark the day Started. It also works on unsaved reports from
     * createReport; messages go only to logger, and nothing is logged without one.
     */
    suspend fun refreshReportStatus(
        briroBexReport: BriroBexReport,
        storeConfig: StoreConfig,
        logger: MessageLogger? = null
    ) {
        logger?.add(message = "DPRRepo.refreshReportStatus entered")
        logger?.add(message = "DPRRepo.refreshReportStatus: ${briroBexReport.getSummary()}")

        val eveningLeft = findReportInventory(briroBexReport, "BriroBex_Evening")
        logger?.add(message = "DPRRepo.refreshReportStatus: eveningLeft Inventory: ${eveningLeft?.describe()}")

        val morningLeft = findReportInventory(briroBexReport, "BriroBex_Morning")
        logger?.add(message = "DPRRepo.refreshReportStatus: morningLeft Inventory: ${morningLeft?.describe()}")

        val throwAway = findReportInventory(briroBexReport, "BriroBex_ThrowAway")
        logger?.add(message = "DPRRepo.refreshReportStatus: throwAway Inventory: ${throwAway?.describe()}")

        val carryOver = findReportInventory(briroBexReport, "BriroBex_CarryOver")
        logger?.add(message = "DPRRepo.refreshReportStatus: carryOver Inventory: ${carryOver?.describe()}")

        val allInventories: List<Inventory?> = listOf(eveningLeft, morningLeft, throwAway, carryOver)

        applyReportStatus(
            briroBexReport, storeConfig, allInventories, morningLeft, allInventories, "refreshReportStatus", false
        ) { logger?.add(message = it) }
    }

    /**
     * Empties the report's items in memory and in the item table, then reloads so that links and
     * status are derived again. The reloaded model is discarded, so the caller sees only what
     * changed on its own object, such as its items, relinked inventories and submittedAt.
     */
    suspend fun resetBriroBexReport(
        storeConfig: StoreConfig,
        briroBexReport: BriroBexReport
    ) {
        briroBexReport.briroBexItems = briroBexReport.briroBexItems?.let { emptyList() }
        briroBexItemRepository.deleteItemsForReport(briroBexReport.key)

        loadBriroBexReport(
            storeConfig = storeConfig,
            briroBexReport = briroBexReport
        )
    }

    /**
     * Upserts the whole record from toRecord, whereas updateStatusInDb touches only the status.
     */
    suspend fun saveReport(briroBexReport: BriroBexReport) {
        briroBexReportDao.upsert(entity = briroBexReport.toRecord())
    }

    /**
     * Matches the row by tenant, store, location and key and stores status.value rather than the
     * enum.
     */
    suspend fun updateStatusInDb(briroBexReport: BriroBexReport) {
        briroBexReportDao.updateStatus(
            tenantId = briroBexReport.tenantId,
            storeNumber = briroBexReport.storeNumber,
            locationNumber = briroBexReport.locationNumber,
            key = briroBexReport.key,
            status = briroBexReport.status.value
        )
    }

    /**
     * For each stored report that has a matching store config, removes every report of the same
     * location and date that the morning count's location statuses do not name. Store configs are
     * read on the calling thread, but the work runs in a new CoroutineScope on Dispatchers.IO that
     * nothing cancels, so the call returns before any row is deleted.
     */
    fun clearDuplicateReports() {
        val storeConfigs = listOfNotNull(sessionProvider.getNextJob()).toMutableList().also { it.addAll(sessionProvider.getJobs()) }
        CoroutineScope(Dispatchers.IO).launch {
            // A stored report with no store config matching its tenant, store and location is
            // skipped.
            briroBexReportDao.getAllReports().orEmpty().forEach { report ->
                val storeConfig = storeConfigs.firstOrNull { storeConfig ->
                    storeConfig.tenantId == report.tenantId &&
                            storeConfig.storeNumber == report.storeNumber &&
                            storeConfig.locationNumber == report.locationNumber
                } ?: return@forEach
                // All rows for this location and date, the current one included, are loaded and
                // refreshed, and that can itself write statuses and relink inventories.
                briroBexReportDao.getReportsForDates(
                    tenantId = report.tenantId,
                    storeNumber = report.storeNumber,
                    locationNumber = report.locationNumber,
                    reportDates = listOf(report.reportDate)
                ).map {
                    loadBriroBexReport(
                        storeConfig = storeConfig,
                        briroBexReport = it.toModel()
                    ).also { loadedReport ->
                        refreshLoadedReportStatus(
                            briroBexReport = loadedReport,
                            storeConfig = storeConfig
                        )
                    }
                }
                    .filter { briroBexReport ->
                        (briroBexReport.morningCount?.locationStatuses
                            ?: emptyList<InventoryLocationStatus>()).none { locationStatus ->
                            locationStatus.reportKey == briroBexReport.key
                        }
                    }
                    .forEach { briroBexReport ->
                        loggingProvider.onSuccess(message = "DPRRepo.clearDuplicateReports removing duplicate report ${briroBexReport.getSummary()}")
                        // Example: with two rows, A and B, for one date and a morning status
                        // naming A, B's items, synced items and row are removed and A stays. If no
                        // morning status names either, both go.
                        briroBexItemRepository.deleteItemsForReport(briroBexReport.key)
                        syncedBriroBexItemRepository.deleteByKey(briroBexReport.key)
                        briroBexReportDao.delete(entity = briroBexReport.toRecord())
                    }
            }
        }
    }

    /**
     * Looks for the first overdue report that should block, store by store. Within a store the
     * dates run from today backwards: a Submitted, PendingUpload or Locked day ends that store's
     * scan, an Empty day is passed over, and the first other day that getDueState calls Overdue is
     * returned with its store. A date without a stored row is checked through an unsaved report
     * from createReport.
     */
    suspend fun getBlockingStoreReport(): Pair<StoreConfig, BriroBexReport>? {
        loggingProvider.onSuccess(message = "DPRRepo.getBlockingStoreReport entered")

        // Messages are buffered in nestedLogger and only sent to loggingProvider when a report is
        // returned; nestedNestedLogger holds one day's refresh messages.
        val nestedLogger = MessageLogger()
        val nestedNestedLogger = MessageLogger()
        val allStoreConfigs = listOfNotNull(sessionProvider.getNextJob()).toMutableList().also {
            it.addAll(sessionProvider.getJobs())
        }

        // calculate the report dates for each day looking back 10 days (utc)
        val localDate = DateProvider.now()
        // 0..10 is inclusive and gives 11 dates: today's toUtcMidnight first, then each of the ten
        // days before.
        val reportDates = (0..10).map {
            addDays(localDate, it * -1).toUtcMidnight()
        }

        allStoreConfigs.forEach { store ->
            nestedLogger.add(message = "DPRRepo.getBlockingStoreReport: ${store.summary()}")

            // Grab reports that are within the dates
            val dbReports = briroBexReportDao.getReportsForDates(
                tenantId = store.tenantId,
                storeNumber = store.storeNumber,
                locationNumber = store.locationNumber,
                reportDates = reportDates
            ).map { it.toModel() }

            if (dbReports.none()) nestedLogger.add(message = "DPRRepo.getBlockingStoreReport: No store reports in DB")
            else {
                nestedLogger.add(message = "DPRRepo.getBlockingStoreReport: All store reports from DB")
                dbReports.forEach { report ->
                    nestedLogger.add(message = "DPRRepo.getBlockingStoreReport: ${report.getSummary()}")
                }
            }
            for (reportDate in reportDates) {
                nestedLogger.add(message = "DPRRepo.getBlockingStoreReport: Report Day: ${reportDate.toIso8601String()}")

                // A stored row matches only when its reportDate equals that toUtcMidnight date
                // exactly.
                val findOrReport =
                    dbReports.firstOrNull { report -> report.reportDate == reportDate }
                        ?: createReport(
                            storeConfig = store,
                            reportDate = reportDate
                        )

                nestedNestedLogger.clear()
                refreshReportStatus(
                    briroBexReport = findOrReport,
                    storeConfig = store,
                    logger = nestedNestedLogger
                )
                nestedLogger.addAll(nestedNestedLogger)

                if (findOrReport.status === Submitted ||
                    findOrReport.status === PendingUpload ||
                    findOrReport.status === Locked
                ) {
                    nestedLogger.add(message = "DPRRepo.getBlockingStoreReport: skip store")
                    // break leaves only the date loop; the next store config is still scanned.
                    break
                }

                if (findOrReport.status === Empty) {
                    nestedLogger.add(message = "DPRRepo.getBlockingStoreReport: skip day")
                    continue
                }

                if (findOrReport.getDueState() === Overdue) {
                    nestedLogger.drainTo(loggingProvider = loggingProvider)
                    loggingProvider.onSuccess(message = "DPRRepo.getBlockingStoreReport returned with result")
                    return Pair(store, findOrReport)
                }
            }
        }

        loggingProvider.onSuccess(message = "DPRRepo.getBlockingStoreReport returned with null")
        return null
    }

    /**
     * A non-blank reportKey selects the row by key and is given to a new report when none is
     * found; a null or blank one selects by reportDate. Either way the report goes through
     * loadBriroBexReport, which saves it, links its inventories and refreshes its status.
     */
    suspend fun getBriroBexReportForDate(
        storeConfig: StoreConfig,
        reportDate: Date,
        reportKey: String? = null
    ): BriroBexReport {

        val foundInDB = if (!reportKey.isNullOrBlank())
            briroBexReportDao.getByKey(
                tenantId = storeConfig.tenantId,
                storeNumber = storeConfig.storeNumber,
                locationNumber = storeConfig.locationNumber,
                key = reportKey
            )
        else
            briroBexReportDao.getByReportDate(
                tenantId = storeConfig.tenantId,
                storeNumber = storeConfig.storeNumber,
                locationNumber = storeConfig.locationNumber,
                reportDate = reportDate
            )

        return (foundInDB?.toModel() ?: createReport(
            storeConfig = storeConfig,
            reportDate = reportDate,
            reportKey = if (!reportKey.isNullOrBlank())
                reportKey
            else
                null
        ))
            .let { report ->
                loadBriroBexReport(
                    storeConfig = storeConfig,
                    briroBexReport = report
                )
            }
    }

    /**
     * Prefers the date that printedItemsProvider.getNextReportDate returns between the
     * toUtcMidnight of tomorrow and that of ten days ago, both taken from Date(). When it returns
     * null, falls back to the newest non-empty stored report within the same ten-day bound, or
     * else a new report for DateProvider.now(), and loads that.
     */
    suspend fun getLatestBriroBexReportForStore(
        storeConfig: StoreConfig
    ): BriroBexReport {
        return printedItemsProvider.getNextReportDate(
            tenantId = storeConfig.tenantId,
            storeNumber = storeConfig.storeNumber,
            locationNumber = storeConfig.locationNumber,
            //tomorrow
            reportDate = addDays(Date(), 1).toUtcMidnight(),
            //10 days before today
            earliestReportDate = addDays(Date(), -10).toUtcMidnight()
        )?.let { reportDate ->
            getBriroBexReportForDate(
                storeConfig = storeConfig,
                reportDate = reportDate
            )
        } ?: run {
            val dbReport = briroBexReportDao
                .getLatestNonEmptyBriroBexReportForStore(
                    tenantId = storeConfig.tenantId,
                    storeNumber = storeConfig.storeNumber,
                    locationNumber = storeConfig.locationNumber,
                    earliestReportDate = addDays(Date(), -10).toUtcMidnight()
                )
                ?.toModel()
                ?: createReport(
                    storeConfig = storeConfig,
                    reportDate = DateProvider.now()
                )

            loadBriroBexReport(
                storeConfig = storeConfig,
                briroBexReport = dbReport
            )
        }
    }

    /**
     * Dates run oldest first, from ten days back to three, eight in all, so the oldest overdue
     * report wins; the return inside forEach leaves the whole function. Without refreshStatus only
     * stored rows count and their stored status is used. With it, missing dates get an unsaved
     * report and each status is recomputed first.
     */
    suspend fun getOlderReport(
        storeConfig: StoreConfig,
        refreshStatus: Boolean = false
    ): BriroBexReport? {
        // calculate the report dates from 10 down to 3 days back (utc)
        val localDate = DateProvider.now()
        val reportDates = (10 downTo 3).map {
            addDays(localDate, it * -1).toUtcMidnight()
        }
        // Grab reports that are within the dates
        val dbReports = briroBexReportDao.getReportsForDates(
            tenantId = storeConfig.tenantId,
            storeNumber = storeConfig.storeNumber,
            locationNumber = storeConfig.locationNumber,
            reportDates = reportDates
        ).map { it.toModel() }

        reportDates.forEach { reportDate ->
            var findOrReport =
                dbReports.firstOrNull { report -> report.reportDate == reportDate }
            if (refreshStatus) {
                if (findOrReport == null)
                    findOrReport = createReport(storeConfig = storeConfig, reportDate = reportDate)
                refreshReportStatus(
                    briroBexReport = findOrReport,
                    storeConfig = storeConfig
                )
            }
            // Submitted, PendingUpload, Locked and Empty reports never count, whatever their due
            // state.
            if (findOrReport == null ||
                findOrReport.status === Submitted ||
                findOrReport.status === PendingUpload ||
                findOrReport.status === Locked ||
                findOrReport.status === Empty
            ) return@forEach

            if (findOrReport.getDueState() === Overdue) return findOrReport
        }

        return null
    }

    /**
     * For each store config: today, yesterday and the day before as toUtcMidnight dates, then at
     * most one older overdue report from getOlderReport. Stored reports keep their stored status,
     * and only new unsaved ones are refreshed, because also binds to createReport's result alone.
     */
    suspend fun getOrCreateCurrentReports(): Map<StoreConfig, List<BriroBexReport>> {
        val storeConfigs = listOfNotNull(sessionProvider.getNextJob()).toMutableList().also {
            it.addAll(sessionProvider.getJobs()) }
        val currentReports = HashMap<StoreConfig, List<BriroBexReport>>()

        // calculate the report dates for today, yesterday and day before yesterday (utc)
        val localDate = DateProvider.now()
        val reportDates = listOf(
            localDate.toUtcMidnight(),
            addDays(localDate, -1).toUtcMidnight(),
            addDays(localDate, -2).toUtcMidnight()
        )
        addDays(localDate, -3).toUtcMidnight()

        storeConfigs.forEach { storeConfig ->
            val storeReports = mutableListOf<BriroBexReport>()

            // Grab reports that are within the dates
            val dbReports = briroBexReportDao.getReportsForDates(
                tenantId = storeConfig.tenantId,
                storeNumber = storeConfig.storeNumber,
                locationNumber = storeConfig.locationNumber,
                reportDates = reportDates
            ).map { it.toModel() }

            reportDates.forEach { reportDate ->
                val findOrReport =
                    dbReports.firstOrNull { report -> report.reportDate == reportDate }
                        ?: createReport(
                            storeConfig = storeConfig,
                            reportDate = reportDate
                        )
                            .also { it ->
                                refreshReportStatus(
                                    briroBexReport = it,
                                    storeConfig = storeConfig
                                )
                            }

                storeReports.add(findOrReport)
            }

            val olderReport = getOlderReport(
                storeConfig = storeConfig
            )
            if (olderReport != null)
                storeReports.add(olderReport)

            currentReports[storeConfig] = storeReports
        }

        return currentReports
    }

    /**
     * Combines one LiveData per store config into a single list of summaries. Each store's DAO
     * LiveData is switched to a liveData builder that loads every row fully through
     * emitStoreReports, so any change to a store's rows rebuilds that store's summaries and can
     * refresh statuses in the database. MediatorLiveData only observes its sources while it has an
     * active observer.
     */
    fun getReportsForStores(
        storeConfigs: List<StoreConfig>,
        fromDate: Date,
        toDate: Date
    ): LiveData<List<BriroBexReportSummary>> {
        val allReportSummaries = mutableListOf<BriroBexReportSummary>()
        val groupReportSummaries =
            MediatorLiveData<List<BriroBexReportSummary>>()

        storeConfigs.forEach { storeConfig ->
            val dbReports = briroBexReportDao.getBriroBexReportsForStoreBetweenDates(
                tenantId = storeConfig.tenantId,
                storeNumber = storeConfig.storeNumber,
                locationNumber = storeConfig.locationNumber,
                startDate = fromDate,
                endDate = toDate
            ).switchMap { reports ->
                liveData { emitStoreReports(reports, this@BriroBexReportRepository, storeConfig) }
            }

            // Replaces only this store's summaries, matched on tenant, store and location, in the
            // shared list; other stores' summaries stay in place and the new ones go to the end.
            val reportsObserver = Observer<List<BriroBexReportSummary>> { reports ->
                val newReports = allReportSummaries.filter {
                    it.report.tenantId != storeConfig.tenantId ||
                            it.storeNumber != storeConfig.storeNumber ||
                            it.locationNumber != storeConfig.locationNumber
                }.toMutableList()
                newReports.addAll(reports)

                allReportSummaries.clear()
                allReportSummaries.addAll(newReports)

                // The mediator is given the same shared list object each time.
                groupReportSummaries.value = allReportSummaries
            }

            groupReportSummaries.addSource(dbReports, reportsObserver)
        }

        return groupReportSummaries
    }

    fun isNextDayAvailable(
        tenantId: String,
        storeNumber: String,
        locationNumber: String,
        currentDate: Date
    ): LiveData<Boolean> {
        // The date is shifted with addToDate, moved one day on and passed through startOfUtcDay.
        // The LiveData then maps the DAO's row for that date to true when there is one and false
        // when there is none.
        val nextDate = addDays(addToDate(currentDate, 11, 5), 1).startOfUtcDay()
        return briroBexReportDao.getLiveByReportDate(
            tenantId = tenantId,
            storeNumber = storeNumber,
            locationNumber = locationNumber,
            reportDate = nextDate
        ).map { report: BriroBexReportEntity? -> report != null }
    }

    fun isPreviousDayAvailable(
        tenantId: String,
        storeNumber: String,
        locationNumber: String,
        currentDate: Date
    ): LiveData<Boolean> {
        // Same as isNextDayAvailable, but one day back.
        val previousDate = addDays(addToDate(currentDate, 11, 5), -1).startOfUtcDay()
        return briroBexReportDao.getLiveByReportDate(
            tenantId = tenantId,
            storeNumber = storeNumber,
            locationNumber = locationNumber,
            reportDate = previousDate
        ).map { report: BriroBexReportEntity? -> report != null }
    }

    /**
     * Returns at once; the work runs in coroutineScope. With no next job nothing is fetched and f
     * still runs. The historical fetch is saved only when it neither failed nor was canceled, and
     * f runs in every case before the flag is cleared.
     */
    suspend fun isPreviousDayAvailableOnServer(
        coroutineScope: CoroutineScope,
        f: () -> Unit
    ) {
        if (!previousDayCheckRunning) {
            previousDayCheckRunning = true
            coroutineScope.launch {
                val result = sessionProvider.getNextJob()?.let {
                    inventoryRepository.getInventoriesFromServer(storeConfig = it, getHistoricalData = true)
                }
                if (result != null && !result.canceled && !result.failed)
                    inventoryRepository.saveServerInventories(result)
                f()
                previousDayCheckRunning = false
            }
        }
    }

    companion object
}
