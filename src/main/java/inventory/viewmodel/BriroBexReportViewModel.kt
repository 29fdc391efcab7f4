/*
 * Builds and edits a daily production report for one store location. It merges printed-label
 * records, the report's four inventory counts, the previous day's counts and the report's stored
 * items into one list of BriroBexItem. Every load path (init, switchSubLocation, day navigation,
 * reloadSameDay) fetches a report and optionally a previous-day report, then rebuilds
 * briroBexItems. All paths except reloadSameDay also rebuild the two lock LiveData, and every path
 * then publishes the report in selectedBriroBexReport. Edits go through commitChangesToItem, which
 * may move a Submitted report to Modified. submitReport copies item counts back into the inventory
 * counts, saves and posts each one, and sets the report's final status from the post results.
 */
package inventory.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.brirobex.repository.BriroBexItemRepository
import app.brirobex.repository.BriroBexReportRepository
import app.brirobex.repository.InventoryItemRepository
import app.brirobex.repository.InventoryRepository
import app.brirobex.repository.SyncedBriroBexItemRepository
import app.inventory3.BriroBexItem
import app.inventory3.BriroBexReport
import app.inventory3.InventoryItem
import app.inventory3.LocationStatus as InventorySubmission
import app.inventory3.StoreConfig
import app.model3.ItemStatus
import com.bridabex.subops.R
import inventory.core.addDays
import inventory.core.addToDate
import inventory.core.parseIso8601
import inventory.core.startOfUtcDay
import inventory.core.toIso8601String
import inventory.core.toUtcMidnight
import kotlinx.coroutines.launch
import prefs.InventoryPreferences
import print.labels.PrintQueue
import print.labels.PrintedItem
import print.labels.ReportRepository
import print.labels.ResultCallback
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * Holds the selected report and the current StoreConfig as shared state. Most public methods read
 * selectedBriroBexReport.value, so they act on nothing until the load launched in init has set it.
 */
class BriroBexReportViewModel(
    private val appContext: Context,
    internal val briroBexReportRepository: BriroBexReportRepository,
    private val briroBexItemRepository: BriroBexItemRepository,
    private val inventoryRepository: InventoryRepository,
    private val inventoryItemRepository: InventoryItemRepository,
    private val syncedBriroBexItemRepository: SyncedBriroBexItemRepository,
    internal val printedItemsProvider: ReportRepository,
    private val sessionProvider: PrintQueue,
    private val loggingProvider: ResultCallback,
    storeConfig: StoreConfig,
    selectedBriroBexReport: BriroBexReport?
) : ViewModel() {
    /**
     * Changed only by switchSubLocation. Its locationNumber, not the report's, decides which
     * inventory items and location statuses submission touches.
     */
    var storeConfig: StoreConfig = storeConfig
        private set

    /**
     * Each load path sets this last, after the item and lock LiveData were replaced, so observers
     * reacting to it can re-read those properties.
     */
    val selectedBriroBexReport = MutableLiveData<BriroBexReport?>(null)

    /**
     * This property is replaced with a new LiveData on every report load, so an observer attached
     * to the old instance never sees the new report's items. Re-read it after
     * selectedBriroBexReport changes.
     */
    var briroBexItems: LiveData<List<BriroBexItem>> = liveData {
        emit(emptyList())
    }
        private set

    /**
     * Replaced by setUpPreviousDay on each load; emits false until then.
     */
    var previousDayLocked: LiveData<Boolean> = liveData {
        emit(false)
    }
        private set

    /**
     * Replaced by observeReportLocked on each load; emits false until then.
     */
    var reportLocked: LiveData<Boolean> = liveData {
        emit(false)
    }
        private set

    /**
     * Set true while the server check launched from setUpPreviousDay runs, and set false in its
     * callback.
     */
    internal val loading = MutableLiveData(false)
    /**
     * Starts null so observers can tell "never set" from false; only setSubmitting changes it.
     */
    private val submitting = MutableLiveData<Boolean?>().apply { value = null }
    private val editMode = MutableLiveData<Boolean>()
    /**
     * The next job, if any, goes first, then all jobs ordered by tenantId.
     */
    val storeConfigs = ArrayList<StoreConfig>()

    init {
        sessionProvider.getNextJob()?.let { storeConfigs.add(it) }
        storeConfigs.addAll(sessionProvider.getJobs().sortedWith(compareBy { it.tenantId }))
        viewModelScope.launch {
            // Inside init this name refers to the constructor argument, not the property. When it
            // is null, the report is loaded for the date parsed from the stored sessionSecret, or
            // for the current time when parsing fails, passed through startOfUtcDay.
            val briroBexReport = selectedBriroBexReport
                ?: briroBexReportRepository.getBriroBexReportForDate(
                    this@BriroBexReportViewModel.storeConfig,
                    (InventoryPreferences.getOrCreate(appContext).sessionSecret.parseIso8601() ?: Date()).startOfUtcDay()
                )
            // A null result means no earlier date is known, and the items are then built without
            // previous-day carry-over.
            val previousDate = printedItemsProvider.getEarliestReportDate(
                briroBexReport.tenantId,
                briroBexReport.storeNumber,
                briroBexReport.locationNumber,
                briroBexReport.reportDate
            )
            val previousDayBriroBexReport = previousDate?.let {
                briroBexReportRepository.getBriroBexReportForDate(
                    this@BriroBexReportViewModel.storeConfig,
                    it
                )
            }
            // These three calls must come before the report is published, so that observers of
            // selectedBriroBexReport find the new LiveData.
            setUpBriroBexItems(briroBexReport, previousDayBriroBexReport)
            setUpPreviousDay(briroBexReport)
            observeReportLocked(briroBexReport)
            this@BriroBexReportViewModel.selectedBriroBexReport.value = briroBexReport
        }
    }

    /**
     * Returns nothing; it replaces briroBexItems with a LiveData mapped from the printed items for
     * the report's date, tenant, store and location. The merge below runs again on each emission
     * of that source, repeating its logging and saves each time.
     */
    internal fun setUpBriroBexItems(
        briroBexReport: BriroBexReport,
        previousDayBriroBexReport: BriroBexReport?
    ) {
        briroBexItems = printedItemsProvider.observeItems(
                briroBexReport.reportDate,
                tenantId = briroBexReport.tenantId,
                storeNumber = briroBexReport.storeNumber,
                locationNumber = briroBexReport.locationNumber
            ).map { printedItems: List<PrintedItem> ->
                loggingProvider.onSuccess("DPRViewModel.setUpBriroBexItems: briroBexReport date: ${briroBexReport.reportDate.toIso8601String()}")
                // Keyed by each source's unique key so that later count sources can find and
                // update the same entry; the map's values become the emitted list.
                val dprItems = HashMap<String, BriroBexItem>()
                // This total and the one below are only written to the log.
                var totalPrinted = 0
                for (printedItem in printedItems) {
                    loggingProvider.onSuccess("DPRViewModel.setUpBriroBexItems: printedItem key: ${printedItem.key} - name: ${printedItem.displayName} - count: ${printedItem.printedLabelsCount}")
                    totalPrinted += printedItem.printedLabelsCount
                    // A printed item starts with made equal to its printed label count and no
                    // carry-over. A later printed item with the same uniqueKey replaces the
                    // earlier one.
                    dprItems[printedItem.uniqueKey] = BriroBexItem(
                        itemId = printedItem.itemKey,
                        menuId = printedItem.menuId,
                        variantParentId = printedItem.variantParentKey,
                        itemName = printedItem.itemName,
                        variantParentName = printedItem.variantParentName,
                        name = printedItem.displayName ?: "",
                        shelfLife = printedItem.shelfLife ?: 0,
                        price = printedItem.price,
                        made = printedItem.printedLabelsCount,
                        carriedOverFromPreviousDay = 0,
                        badLabels = printedItem.badLabelsCount,
                        itemCode = printedItem.itemCode,
                        categoryKey = printedItem.categoryId,
                        categoryName = printedItem.categoryName
                    )
                }
                loggingProvider.onSuccess("DPRViewModel.setUpBriroBexItems: totalPrinted: $totalPrinted")
                var totalDPRPrinted = 0
                // Only inventory items whose subLocationKey equals the report's location number
                // take part, here and in every count below.
                briroBexReport.morningCount?.inventoryItems?.filter {
                    it.subLocationKey == briroBexReport.locationNumber
                }?.forEach {
                    totalDPRPrinted += it.made ?: 0
                    loggingProvider.onSuccess("DPRViewModel.setUpBriroBexItems: printedItem name: ${it.name} - count: ${it.made}")
                    // Example: a printed item with 12 labels and a morning entry with count 3 for
                    // the same uniqueId yield one item with made 12 and morningLeft 3. Without a
                    // printed entry, made comes from the morning entry instead.
                    val existingItem = dprItems[it.uniqueId]
                    if (existingItem != null) {
                        existingItem.morningLeft = it.count
                        existingItem.userBadLabels = it.userBadLabels
                    } else {
                        val item = BriroBexItem(
                            itemId = it.itemId,
                            menuId = it.menuId,
                            variantParentId = it.variantParentId,
                            itemName = it.itemName,
                            variantParentName = it.variantParentName,
                            name = it.name ?: appContext.getString(R.string.daily_production_item_no_name),
                            shelfLife = it.shelfLife ?: 0,
                            price = it.price,
                            carriedOverFromPreviousDay = it.carriedOverFromPreviousDay ?: 0,
                            made = it.made ?: 0,
                            badLabels = it.badLabels ?: 0,
                            userBadLabels = it.userBadLabels,
                            morningLeft = it.count,
                            itemCode = it.itemCode,
                            categoryKey = it.categoryKey,
                            categoryName = it.categoryName,
                            eveningLeftDate = it.eveningLeftDate
                        )
                        // New entries are stored under the new item's key, while lookups use the
                        // inventory item's uniqueId.
                        dprItems[item.key] = item
                    }
                }
                loggingProvider.onSuccess("DPRViewModel.setUpBriroBexItems: totalDPRPrinted: $totalDPRPrinted")
                // The remaining three counts only update entries already in the map; an entry
                // present only in these counts is not added. carryOverCount supplies eveningLeft
                // and its date, eveningCount supplies throwAway, and throwAwayCount supplies
                // carryOver.
                briroBexReport.carryOverCount?.inventoryItems?.filter {
                    it.subLocationKey == briroBexReport.locationNumber
                }?.forEach {
                    dprItems[it.uniqueId]?.eveningLeft = it.count
                    dprItems[it.uniqueId]?.eveningLeftDate = it.eveningLeftDate
                }
                briroBexReport.eveningCount?.inventoryItems?.filter {
                    it.subLocationKey == briroBexReport.locationNumber
                }?.forEach {
                    dprItems[it.uniqueId]?.throwAway = it.count
                }
                briroBexReport.throwAwayCount?.inventoryItems?.filter {
                    it.subLocationKey == briroBexReport.locationNumber
                }?.forEach {
                    dprItems[it.uniqueId]?.carryOver = it.count
                }
                // Skipped when the map is empty, so a day with no printed or morning entries shows
                // no items even if the previous day left stock.
                if (dprItems.isNotEmpty() && previousDayBriroBexReport != null) {
                    // Items carried over from the previous day's count
                    previousDayBriroBexReport.throwAwayCount?.inventoryItems?.filter {
                        it.subLocationKey == briroBexReport.locationNumber
                    }?.forEach { previousItem ->
                        val existingItem = dprItems[previousItem.uniqueId]
                        if (existingItem != null) {
                            // A missing previous count becomes 0.
                            existingItem.carriedOverFromPreviousDay = previousItem.count ?: 0
                        } else {
                            // An item known only from the previous day is added only if it also
                            // appears in that day's morning count and its previous count is above
                            // 0. Its name, shelf life and price come from the morning entry, and
                            // made is 0.
                            previousDayBriroBexReport.morningCount?.inventoryItems?.find {
                                it.subLocationKey == briroBexReport.locationNumber
                                        && it.uniqueId == previousItem.uniqueId
                            }?.let { morningItem ->
                                if ((previousItem.count ?: 0) > 0) {
                                    val item = BriroBexItem(
                                        itemId = previousItem.itemId,
                                        menuId = previousItem.menuId,
                                        variantParentId = previousItem.variantParentId,
                                        itemName = morningItem.itemName,
                                        variantParentName = morningItem.variantParentName,
                                        name = morningItem.name ?: appContext.getString(R.string.daily_production_item_no_name),
                                        shelfLife = morningItem.shelfLife ?: 0,
                                        price = morningItem.price,
                                        made = 0,
                                        carriedOverFromPreviousDay = previousItem.count ?: 0,
                                        badLabels = 0,
                                        itemCode = previousItem.itemCode,
                                        categoryKey = previousItem.categoryKey,
                                        categoryName = previousItem.categoryName,
                                        eveningLeftDate = previousItem.eveningLeftDate
                                    )
                                    dprItems[item.key] = item
                                }
                            }
                        }
                    }
                }
                // Stored items whose key is absent from the map are left out of the result;
                // matching ones exchange values with the rebuilt entry.
                val actualExistingDPRItems = briroBexReport.briroBexItems
                actualExistingDPRItems?.forEach {
                    val findItem = dprItems[it.key]
                    if (findItem != null) {
                        // A change in counts on a Submitted report moves it to Modified, saves it
                        // in the background and posts it, so the screen leaves the submitted
                        // state.
                        if (
                            briroBexReport.status == ItemStatus.Submitted
                            && it.hasCountChanges(findItem)
                        ) {
                            briroBexReport.status = ItemStatus.Modified
                            viewModelScope.launch {
                                briroBexReportRepository.saveReport(briroBexReport)
                            }
                            selectedBriroBexReport.postValue(briroBexReport)
                        }
                        // Counts the user entered (evening, morning, bad labels, throw-away,
                        // carry-over) come from the stored item. Values derived from printing and
                        // the previous day go the other way into the stored item, which is then
                        // saved.
                        findItem.key = it.key
                        findItem.eveningLeft = it.eveningLeft
                        findItem.morningLeft = it.morningLeft
                        findItem.userBadLabels = it.userBadLabels
                        findItem.throwAway = it.throwAway
                        findItem.carryOver = it.carryOver
                        it.made = findItem.made
                        it.carriedOverFromPreviousDay = findItem.carriedOverFromPreviousDay
                        it.badLabels = findItem.badLabels
                        it.itemCode = findItem.itemCode
                        it.categoryKey = findItem.categoryKey
                        it.categoryName = findItem.categoryName
                        it.eveningLeftDate = findItem.eveningLeftDate
                        briroBexItemRepository.saveItem(it, briroBexReport.key)
                    }
                }
                dprItems.values.toList()
            }
    }

    /**
     * Replaces reportLocked with the repository's isPreviousDayAvailable stream for the report's
     * tenant, store, location and date, passing each value through unchanged.
     */
    internal fun observeReportLocked(briroBexReport: BriroBexReport) {
        reportLocked = briroBexReportRepository.isPreviousDayAvailable(
            briroBexReport.tenantId,
            briroBexReport.storeNumber,
            briroBexReport.locationNumber,
            briroBexReport.reportDate
        ).map {
            it
        }
    }

    /**
     * Replaces previousDayLocked with a LiveData derived from isNextDayAvailable, then decides
     * whether a server check is needed using the same date rule as the mapping.
     */
    internal fun setUpPreviousDay(briroBexReport: BriroBexReport) {
        previousDayLocked = briroBexReportRepository.isNextDayAvailable(
            briroBexReport.tenantId,
            briroBexReport.storeNumber,
            briroBexReport.locationNumber,
            briroBexReport.reportDate
        ).map {
            // Locked once the day after the stored report date lies before this report's date
            val previousDayDate = InventoryPreferences.getOrCreate(appContext).sessionSecret
                .parseIso8601()?.addDays(1)?.toUtcMidnight()
            // Example: with a stored date on day D and a report dated D+2, the shifted date on D+1
            // is earlier, so the result is true whatever the repository emits. For a report dated
            // D+1 the repository value is used.
            if (previousDayDate != null && previousDayDate < briroBexReport.reportDate) true else it
        }
        // Computed again here because the mapped LiveData is only evaluated while observed.
        val previousDayDate = InventoryPreferences.getOrCreate(appContext).sessionSecret
            .parseIso8601()?.addDays(1)?.toUtcMidnight()
        val previousDayAvailable = previousDayDate != null &&
                previousDayDate < briroBexReport.reportDate
        // The server check runs only when the date rule does not already lock the day; loading is
        // cleared in the callback passed to it.
        if (!previousDayAvailable) {
            viewModelScope.launch {
                loading.postValue(true)
                briroBexReportRepository.isPreviousDayAvailableOnServer(viewModelScope) {
                    loading.postValue(false)
                }
            }
        }
    }

    // Mirrors each item's counts into the matching inventory counts of the report
    private suspend fun updateInventoriesForSubmission() {
        // Does nothing when no report is selected. Each item is matched against each of the four
        // counts by uniqueId equal to the item key and by the current store config's location.
        selectedBriroBexReport.value?.let { report ->
            report.briroBexItems?.forEach { item ->
                report.carryOverCount?.let { inventory ->
                    val foundItem = inventory.inventoryItems.find {
                        it.uniqueId == item.key && it.subLocationKey == storeConfig.locationNumber
                    }
                    val eveningLeft = item.eveningLeft
                    val eveningLeftDate = item.eveningLeftDate
                    if (eveningLeft != null) {
                        // A new inventory item is appended to the count's list before being
                        // inserted, so later lookups in the same count find it.
                        val inventoryItem = if (foundItem == null) {
                            InventoryItem(
                                itemId = item.itemId,
                                menuId = item.menuId,
                                variantParentId = item.variantParentId,
                                subLocationKey = storeConfig.locationNumber,
                                price = item.price,
                                count = eveningLeft,
                                dateCreated = Date(),
                                dateUpdated = Date(),
                                eveningLeftDate = item.eveningLeftDate
                            ).also {
                                inventory.inventoryItems = inventory.inventoryItems + it
                            }
                        } else {
                            foundItem.count = eveningLeft
                            foundItem.eveningLeftDate = eveningLeftDate
                            foundItem.dateUpdated = Date()
                            foundItem
                        }
                        inventoryItemRepository.insertItem(inventoryItem, inventory)
                    } else if (foundItem != null) {
                        // A null eveningLeft removes an existing entry from the carry-over count.
                        inventoryItemRepository.deleteItem(foundItem, inventory)
                    }
                }
                report.morningCount?.let { inventory ->
                    val foundItem = inventory.inventoryItems.find {
                        it.uniqueId == item.key && it.subLocationKey == storeConfig.locationNumber
                    }
                    val morningLeft = item.morningLeft
                    // The morning entry is kept while either morningLeft or userBadLabels is set,
                    // and is removed only when both are null. It also carries made, carry-over and
                    // bad-label values, so setUpBriroBexItems can rebuild items from it alone.
                    if (morningLeft == null && item.userBadLabels == null) {
                        if (foundItem != null) {
                            inventoryItemRepository.deleteItem(foundItem, inventory)
                        }
                    } else {
                        val inventoryItem = if (foundItem == null) {
                            InventoryItem(
                                itemId = item.itemId,
                                menuId = item.menuId,
                                variantParentId = item.variantParentId,
                                subLocationKey = storeConfig.locationNumber,
                                itemName = item.itemName,
                                variantParentName = item.variantParentName,
                                name = item.name,
                                shelfLife = item.shelfLife,
                                made = item.made,
                                carriedOverFromPreviousDay = item.carriedOverFromPreviousDay,
                                badLabels = item.badLabels,
                                price = item.price,
                                count = morningLeft,
                                userBadLabels = item.userBadLabels,
                                dateCreated = Date(),
                                dateUpdated = Date(),
                                itemCode = item.itemCode,
                                categoryKey = item.categoryKey,
                                categoryName = item.categoryName,
                                eveningLeftDate = item.eveningLeftDate
                            ).also {
                                inventory.inventoryItems = inventory.inventoryItems + it
                            }
                        } else {
                            foundItem.made = item.made
                            foundItem.carriedOverFromPreviousDay = item.carriedOverFromPreviousDay
                            foundItem.badLabels = item.badLabels
                            foundItem.count = morningLeft
                            foundItem.userBadLabels = item.userBadLabels
                            foundItem.dateUpdated = Date()
                            foundItem
                        }
                        inventoryItemRepository.insertItem(inventoryItem, inventory)
                    }
                }
                // eveningCount stores throwAway and throwAwayCount stores carryOver, mirroring the
                // reading in setUpBriroBexItems; a null value removes the existing entry.
                report.eveningCount?.let { inventory ->
                    val foundItem = inventory.inventoryItems.find {
                        it.uniqueId == item.key && it.subLocationKey == storeConfig.locationNumber
                    }
                    val throwAway = item.throwAway
                    if (throwAway != null) {
                        val inventoryItem = if (foundItem == null) {
                            InventoryItem(
                                itemId = item.itemId,
                                menuId = item.menuId,
                                variantParentId = item.variantParentId,
                                subLocationKey = storeConfig.locationNumber,
                                price = item.price,
                                count = throwAway,
                                dateCreated = Date(),
                                dateUpdated = Date()
                            ).also {
                                inventory.inventoryItems = inventory.inventoryItems + it
                            }
                        } else {
                            foundItem.count = throwAway
                            foundItem.dateUpdated = Date()
                            foundItem
                        }
                        inventoryItemRepository.insertItem(inventoryItem, inventory)
                    } else if (foundItem != null) {
                        inventoryItemRepository.deleteItem(foundItem, inventory)
                    }
                }
                report.throwAwayCount?.let { inventory ->
                    val foundItem = inventory.inventoryItems.find {
                        it.uniqueId == item.key && it.subLocationKey == storeConfig.locationNumber
                    }
                    val carryOver = item.carryOver
                    if (carryOver != null) {
                        val inventoryItem = if (foundItem == null) {
                            InventoryItem(
                                itemId = item.itemId,
                                menuId = item.menuId,
                                variantParentId = item.variantParentId,
                                subLocationKey = storeConfig.locationNumber,
                                price = item.price,
                                count = carryOver,
                                dateCreated = Date(),
                                dateUpdated = Date()
                            ).also {
                                inventory.inventoryItems = inventory.inventoryItems + it
                            }
                        } else {
                            foundItem.count = carryOver
                            foundItem.dateUpdated = Date()
                            foundItem
                        }
                        inventoryItemRepository.insertItem(inventoryItem, inventory)
                    } else if (foundItem != null) {
                        inventoryItemRepository.deleteItem(foundItem, inventory)
                    }
                }
            }
        }
    }

    /**
     * Saves the selected report as it is in memory, after its status and submitter were set.
     */
    private suspend fun commitChangesToReport() {
        selectedBriroBexReport.value?.let {
            briroBexReportRepository.saveReport(it)
        }
    }

    /**
     * Returns false when the list has no value yet, which is the case for a mapped LiveData nobody
     * observes; an empty list gives true.
     */
    fun allItemsEditable(): Boolean {
        return briroBexItems.value?.map {
            it.hasAllCounts()
        }?.all { it } == true
    }

    /**
     * True when no report is selected or its status is Locked; every other status gives false.
     */
    fun isEditable(): Boolean {
        val currentStatus = selectedBriroBexReport.value?.status
        return currentStatus == null || currentStatus == ItemStatus.Locked
    }

    fun isSubmitting(): LiveData<Boolean?> = submitting

    /**
     * Whether the screen shows the report for editing; unset until the screen chooses a mode.
     */
    val editable: LiveData<Boolean> get() = editMode

    fun setEditMode(value: Boolean) {
        editMode.value = value
    }

    /**
     * False when no report is selected.
     */
    fun isReportSubmitted(): Boolean = selectedBriroBexReport.value?.isSubmitted() == true

    fun isLoading(): LiveData<Boolean> = loading

    fun isReportLocked(): LiveData<Boolean> = reportLocked

    fun isPreviousDayLocked(): LiveData<Boolean> = previousDayLocked

    /**
     * Reloads the current report's date and rebuilds the items; the lock LiveData are left as they
     * are.
     */
    fun reloadSameDay() {
        selectedBriroBexReport.value?.let {
            viewModelScope.launch {
                // The report is read for the selected report's date but with the current
                // storeConfig, so after switchSubLocation it loads the new location.
                val briroBexReport = briroBexReportRepository.getBriroBexReportForDate(
                    storeConfig,
                    it.reportDate
                )
                val previousDate = printedItemsProvider.getEarliestReportDate(
                    it.tenantId,
                    it.storeNumber,
                    it.locationNumber,
                    it.reportDate
                )
                val previousDayBriroBexReport = if (previousDate == null) {
                    null
                } else {
                    briroBexReportRepository.getBriroBexReportForDate(storeConfig, previousDate)
                }
                setUpBriroBexItems(briroBexReport, previousDayBriroBexReport)
                selectedBriroBexReport.value = briroBexReport
            }
        }
    }

    /**
     * Resets the report through the repository, marks it Submitted, saves it and reloads the same
     * day. reloadSameDay still sees the same report object because selectedBriroBexReport has not
     * changed yet.
     */
    fun resetBriroBexReport() {
        viewModelScope.launch {
            selectedBriroBexReport.value?.let { briroBexReport ->
                briroBexReportRepository.resetBriroBexReport(storeConfig, briroBexReport)
                briroBexReport.status = ItemStatus.Submitted
                briroBexReportRepository.saveReport(briroBexReport)
                reloadSameDay()
            }
        }
    }

    /**
     * Runs in the view model scope, and the callbacks are invoked from that coroutine after local
     * saves and server posts finish. onSuccess runs when every post succeeded, and onDone runs
     * otherwise.
     */
    fun submitReport(
        submittedBy: String,
        submittedAt: Date,
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?,
        onDone: (() -> Unit)?,
    ) {
        loggingProvider.onSuccess("DPRViewModel.submitReport entered")
        selectedBriroBexReport.value?.let { report ->
            viewModelScope.launch {
                // The inventory counts must hold the item values before they are stamped and saved
                // below.
                updateInventoriesForSubmission()
                // Counts the report lacks are skipped, and this order sets the order of saves and
                // posts.
                val toSubmitInventoryCountList = listOfNotNull(
                    report.carryOverCount,
                    report.morningCount,
                    report.eveningCount,
                    report.throwAwayCount
                )
                toSubmitInventoryCountList.forEach { inventory ->
                    val submission = inventory.locationStatuses.find {
                        it.locationNumber == storeConfig.locationNumber
                    }
                    // An existing location status keeps its firstSubmittedAt; only a new one gets
                    // submittedAt as its first submission time.
                    if (submission != null) {
                        submission.submittedBy = submittedBy
                        submission.submittedAt = submittedAt
                    } else {
                        inventory.locationStatuses = inventory.locationStatuses +
                            InventorySubmission(
                                locationNumber = storeConfig.locationNumber,
                                reportKey = report.key,
                                reportDate = report.reportDate,
                                submittedBy = submittedBy,
                                submittedAt = submittedAt,
                                firstSubmittedAt = submittedAt
                            )
                    }
                    inventory.updatedDate = Date()
                    // Each inventory is saved locally with syncStatus 2 before any post, then
                    // saved again with 1 or 0 after its own post.
                    inventory.syncStatus = 2
                    inventoryRepository.insertOrUpdateInventory(inventory)
                }
                var success = true
                // Every inventory is posted even after one fails; a single failed or canceled post
                // makes the whole submission unsuccessful.
                toSubmitInventoryCountList.forEach { inventory ->
                    val postSuccess = inventoryRepository.postInventoryToServer(storeConfig, inventory)
                        .let {
                            !it.failed && !it.canceled
                        }
                    if (postSuccess) {
                        inventory.syncStatus = 1
                        inventoryRepository.insertOrUpdateInventory(inventory)
                    } else {
                        inventory.syncStatus = 0
                        inventoryRepository.insertOrUpdateInventory(inventory)
                    }
                    success = success && postSuccess
                }
                // Both branches record the submitter and save the report and its synced items.
                // They differ only in the status set, Submitted or PendingUpload, and in which
                // callback is called.
                if (success) {
                    report.submittedBy = submittedBy
                    report.submittedAt = submittedAt
                    report.status = ItemStatus.Submitted
                    selectedBriroBexReport.postValue(report)
                    commitChangesToReport()
                    syncedBriroBexItemRepository.insertBriroBexItems(report)
                    onSuccess?.invoke()
                } else {
                    report.submittedBy = submittedBy
                    report.submittedAt = submittedAt
                    report.status = ItemStatus.PendingUpload
                    selectedBriroBexReport.postValue(report)
                    commitChangesToReport()
                    syncedBriroBexItemRepository.insertBriroBexItems(report)
                    onDone?.invoke()
                }
            }
        }
    }

    /**
     * Switches to the given store config and, if a report is selected, loads the report for the
     * same date there together with new lock LiveData.
     */
    fun switchSubLocation(storeConfig: StoreConfig) {
        loggingProvider.onSuccess("DPRViewModel.switchSubLocation: toStore: $storeConfig")
        this.storeConfig = storeConfig

        val briroBexReport = selectedBriroBexReport.value
        if (briroBexReport != null) {
            viewModelScope.launch {
                val storedBriroBexReport = briroBexReportRepository.getBriroBexReportForDate(
                    storeConfig,
                    briroBexReport.reportDate
                )
                // Unlike the other load paths, this always fetches the report for the day before,
                // not for the date from getEarliestReportDate. Example: a report dated 00:00 UTC
                // on day D becomes 05:00 on D-1 before startOfUtcDay is applied.
                val storedPreviousDayBriroBexReport = briroBexReportRepository.getBriroBexReportForDate(
                    storeConfig,
                    storedBriroBexReport.reportDate.addToDate(
                        Calendar.HOUR_OF_DAY, 5
                    ).addDays(-1).startOfUtcDay()
                )
                setUpBriroBexItems(storedBriroBexReport, storedPreviousDayBriroBexReport)
                setUpPreviousDay(storedBriroBexReport)
                observeReportLocked(storedBriroBexReport)
                selectedBriroBexReport.value = storedBriroBexReport
            }
        }
    }

    fun setSubmitting(value: Boolean) {
        submitting.value = value
    }

    /**
     * True only for a report with Empty status whose given item list is non-empty; null or any
     * other status gives false.
     */
    fun isEmptyReportWithItems(
        briroBexReport: BriroBexReport?,
        briroBexItems: List<BriroBexItem>
    ): Boolean {
        if (briroBexReport == null) {
            return false
        } else if (briroBexReport.status == ItemStatus.Empty) {
            return briroBexItems.isNotEmpty()
        }
        return false
    }

    /**
     * Records an edited item in the selected report's list and saves it; nothing happens when no
     * report is selected.
     */
    fun commitChangesToItem(briroBexNomeItem: BriroBexItem) {
        loggingProvider.onSuccess("DPRViewModel.commitChangesToItem: itemCompositeKey: ${briroBexNomeItem.key}")
        selectedBriroBexReport.value?.let { briroBexReport ->
            val existingItem = briroBexReport.briroBexItems?.find { item ->
                item.key == briroBexNomeItem.key
            }
            if (existingItem != null) {
                loggingProvider.onSuccess("DPRViewModel.commitChangesToItem: existing item")
                // Same rule as in setUpBriroBexItems: a count change on a Submitted report moves
                // it to Modified, saves it in the background and posts it.
                if (briroBexReport.status == ItemStatus.Submitted
                    && existingItem.hasCountChanges(briroBexNomeItem)
                ) {
                    briroBexReport.status = ItemStatus.Modified
                    loggingProvider.onSuccess(
                        "DPRViewModel.commitChangesToItem: setting report status to modified"
                    )
                    viewModelScope.launch {
                        briroBexReportRepository.saveReport(briroBexReport)
                    }
                    selectedBriroBexReport.postValue(briroBexReport)
                }
                // The list keeps a copy, so later edits to the passed object do not reach the
                // report's list; minus removes the element equal to the found item. If the list is
                // null it stays null, but the item is still saved below.
                briroBexReport.briroBexItems = briroBexReport.briroBexItems?.minus(existingItem)?.plus(briroBexNomeItem.copy())
            } else {
                loggingProvider.onSuccess("DPRViewModel.commitChangesToItem: non-existing item")
                briroBexReport.briroBexItems = briroBexReport.briroBexItems?.plus(briroBexNomeItem.copy())
            }
            briroBexItemRepository.saveItem(briroBexNomeItem, briroBexReport.key)
        }
    }

    /**
     * Loads the next day's report for the current store config and rebuilds items and lock
     * LiveData as init does; nothing happens without a selected report.
     */
    fun goToNextDay() {
        val briroBexReport = selectedBriroBexReport.value
        if (briroBexReport != null) {
            // Example: a report dated 00:00 UTC on day D becomes 05:00 on D+1 before startOfUtcDay
            // is applied. A date up to five hours before a UTC midnight is moved past it by the
            // added hours.
            val reportDateTime = briroBexReport.reportDate.addToDate(
                Calendar.HOUR_OF_DAY, 5
            ).addDays(1).startOfUtcDay()
            viewModelScope.launch {
                val storedBriroBexReport = briroBexReportRepository.getBriroBexReportForDate(
                    storeConfig,
                    reportDateTime
                )
                val previousDate = printedItemsProvider.getEarliestReportDate(
                    storedBriroBexReport.tenantId,
                    storedBriroBexReport.storeNumber,
                    storedBriroBexReport.locationNumber,
                    storedBriroBexReport.reportDate
                )
                val storedPreviousDayBriroBexReport = if (previousDate == null) {
                    null
                } else {
                    briroBexReportRepository.getBriroBexReportForDate(storeConfig, previousDate)
                }
                setUpBriroBexItems(storedBriroBexReport, storedPreviousDayBriroBexReport)
                setUpPreviousDay(storedBriroBexReport)
                observeReportLocked(storedBriroBexReport)
                selectedBriroBexReport.value = storedBriroBexReport
            }
        }
    }

    /**
     * Works like goToNextDay, one day back, with the same added hours before the day shift.
     */
    fun goToPreviousDay() {
        val briroBexReport = selectedBriroBexReport.value
        if (briroBexReport != null) {
            val reportDateTime = briroBexReport.reportDate.addToDate(
                Calendar.HOUR_OF_DAY, 5
            ).addDays(-1).startOfUtcDay()
            viewModelScope.launch {
                val storedBriroBexReport = briroBexReportRepository.getBriroBexReportForDate(
                    storeConfig,
                    reportDateTime
                )
                val previousDate = printedItemsProvider.getEarliestReportDate(
                    storedBriroBexReport.tenantId,
                    storedBriroBexReport.storeNumber,
                    storedBriroBexReport.locationNumber,
                    storedBriroBexReport.reportDate
                )
                val storedPreviousDayBriroBexReport = if (previousDate == null) {
                    null
                } else {
                    briroBexReportRepository.getBriroBexReportForDate(storeConfig, previousDate)
                }
                setUpBriroBexItems(storedBriroBexReport, storedPreviousDayBriroBexReport)
                setUpPreviousDay(storedBriroBexReport)
                observeReportLocked(storedBriroBexReport)
                selectedBriroBexReport.value = storedBriroBexReport
            }
        }
    }

    /**
     * Checks only getJobs, so a next job alone does not count.
     */
    fun hasStoreConfigs(): Boolean {
        return sessionProvider.getJobs().isEmpty().not()
    }

    /**
     * False for PendingUpload, Submitted and Locked, and true for any other status or when no
     * report is selected. This differs from isEditable, which is true only for Locked or no
     * status.
     */
    fun isReportEditable(): Boolean {
        return selectedBriroBexReport.value?.status?.let {
            when (it) {
                ItemStatus.PendingUpload,
                ItemStatus.Submitted,
                ItemStatus.Locked,
                -> false
                else -> true
            }
        } ?: true
    }

    /**
     * True only when the selected report's status is Empty.
     */
    fun isReportEmpty(): Boolean {
        return selectedBriroBexReport.value?.status == ItemStatus.Empty
    }

    companion object {}
}
