/*
 * Holds a list of per-store report summaries that grows backwards in time, one seven-day window at
 * a time, for a screen that can also select summaries. The init block loads the window ending
 * today, and each later `loadMore` call loads the seven days just before the oldest loaded day.
 * Every window's repository LiveData is added as a source of one mediator. Each emission merges
 * into `summaryMap` by report key and republishes the whole map, so re-emitted or overlapping
 * reports replace earlier entries rather than duplicating them. `fromDate` records the oldest
 * loaded day and drives the next call.
 */
package inventory.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import inventory.core.InventoryModule
import inventory.core.addDays
import inventory.core.addToDate
import inventory.core.parseIso8601
import inventory.core.toLocalDateFromUtc
import inventory.core.toUtcMidnight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.inventory3.BriroBexReport as DailyProductionReport
import app.inventory3.StoreConfig
import prefs.InventoryPreferences
import print.labels.PrintQueue
import app.brirobex.repository.BriroBexReportRepository
import java.util.Date

class BriroBexReportsViewModel(
    private val appContext: Context,
    private val briroBexReportRepository: BriroBexReportRepository,
    private val sessionProvider: PrintQueue,
    val storeConfig: StoreConfig
) : ViewModel() {
    /**
     * Starts at false so observers see the non-selecting state before any `setSelectionMode` call.
     */
    private val selectionModeLive = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Guards `loadMore`: while true, further calls return at once.
     */
    private val loadingLive = MutableLiveData(false)
    private val reportsLiveData = MediatorLiveData<List<BriroBexReportSummary>>()
    /**
     * Shared by every mediator source; the last emission for a key wins, and a HashMap gives no
     * defined order to the published list.
     */
    val summaryMap: MutableMap<String, BriroBexReportSummary> = HashMap()
    /**
     * The next job, if any, comes first, then all jobs ordered by `StoreComparator`; the store
     * list built in the init block keeps `getJobs` order instead.
     */
    val storeConfigs = ArrayList<StoreConfig>().apply {
        sessionProvider.getNextJob()?.let { add(it) }
        addAll(sessionProvider.getJobs().sortedWith(StoreComparator()))
    }

    private var fromDate: Date?
    val toDate: Date

    init {
        val initialStore = sessionProvider.getNextJob()
        val stores = sessionProvider.getJobs().toMutableList()
        initialStore?.let { stores.add(0, it) }

        // Both bounds are normalised to UTC midnight, so today and six days back give a seven-day
        // window.
        val startDate = toUtcMidnight(InventoryModule.now())
        val oldestStartDate = toUtcMidnight(addDays(InventoryModule.now(), -6))
        val reportsLiveData = briroBexReportRepository.getReportsForStores(stores, oldestStartDate, startDate)

        // Written only after the window is computed, so the first `loadMore` steps back from this
        // day.
        fromDate = oldestStartDate
        toDate = startDate

        this.reportsLiveData.addSource(reportsLiveData) { reports ->
            reports.forEach { summary ->
                summaryMap[summary.report.key] = summary
            }

            // Publishes the whole accumulated map, not just this emission's reports.
            this.reportsLiveData.postValue(summaryMap.values.toList())
        }
    }

    fun getFromDate(): Date? {
        return fromDate
    }

    val reports: LiveData<List<BriroBexReportSummary>>
        get() {
            return reportsLiveData
        }
    
    val isLoading: LiveData<Boolean>
        get() {
            return loadingLive
        }
    
    /**
     * Reads and writes `loadingLive.value` directly, so it is called from the main thread.
     */
    fun loadMore() {
        val isInFlight = loadingLive.value
        if (isInFlight == true) return

        // Day before the oldest loaded date, or today when none is set
        val previousFromDate: Date? = fromDate
        val tempFromDate = previousFromDate?.let {
            toLocalDateFromUtc(it)
        }?.let {
            addToDate(it, 11, 5)
        }?.let {
            addDays(it, -1)
        }?.let {
            toUtcMidnight(it)
        } ?: toUtcMidnight(InventoryModule.now())

        val prevTo = tempFromDate
        // Start of the seven-day range ending at prevTo
        val prevFrom = toUtcMidnight(addDays(addToDate(toLocalDateFromUtc(prevTo), 11, 5), -6))

        val initialStore = sessionProvider.getNextJob()
        val stores = sessionProvider.getJobs().toMutableList()
        initialStore?.let { stores.add(0, it) }

        val lastReportCompleteTimestampIso8601 = InventoryPreferences.getOrCreate(appContext).authToken

        val lastReportCompleteTimestamp = parseIso8601(lastReportCompleteTimestampIso8601)
        // One day after the parsed timestamp, at UTC midnight; it stays null when parsing yields
        // null.
        var lastReportCompleteDate = lastReportCompleteTimestamp
            ?.let {
                addDays(it, 1)
            }
            ?.let {
                toUtcMidnight(it)
            }

        // A null date, or one on or after prevFrom, sends the request through the server
        // availability check; an earlier date loads the window straight away.
        if (lastReportCompleteDate == null || lastReportCompleteDate >= prevFrom) {
            loadingLive.value = true

            viewModelScope.launch {
                // The window is applied only inside this callback, so fromDate and the loading
                // flag stay unchanged until it runs.
                briroBexReportRepository.isPreviousDayAvailableOnServer(
                    viewModelScope
                ) {
                    viewModelScope.launch {
                        // Switches to Main because LiveData `value` and `addSource` must be used
                        // on the main thread.
                        withContext(Dispatchers.Main) {
                            fromDate = prevFrom
                            loadingLive.value = false

                            val reportsLiveData =
                                briroBexReportRepository.getReportsForStores(
                                    stores,
                                    prevFrom,
                                    prevTo
                                )

                            // Sources are added and never removed, so earlier windows keep merging
                            // whenever they emit again.
                            this@BriroBexReportsViewModel.reportsLiveData.addSource(
                                reportsLiveData
                            ) { reports ->
                                reports.forEach { summary ->
                                    summaryMap[summary.report.key] = summary
                                }

                                this@BriroBexReportsViewModel.reportsLiveData.postValue(
                                    summaryMap.values.toList()
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // This branch never sets `loadingLive`, so an overlapping call is not blocked here.
            viewModelScope.launch {
                fromDate = prevFrom

                val reportsLiveData =
                    briroBexReportRepository.getReportsForStores(stores, prevFrom, prevTo)

                this@BriroBexReportsViewModel.reportsLiveData.addSource(reportsLiveData) { reports ->
                    reports.forEach { summary ->
                        summaryMap[summary.report.key] = summary
                    }

                    this@BriroBexReportsViewModel.reportsLiveData.postValue(
                        summaryMap.values.toList()
                    )
                }
            }
        }
    }

    val selectionMode: LiveData<Boolean>
        get() {
            return selectionModeLive
        }

    /**
     * Checks `getJobs` alone; a next job without other jobs still gives false.
     */
    val hasStores: Boolean
        get() = !sessionProvider.getJobs().isEmpty()

    fun setSelectionMode(selectionMode: Boolean) {
        // `setValue` requires the main thread, unlike the `postValue` calls used for reports.
        selectionModeLive.setValue(selectionMode)
    }

    data class BriroBexReportSummary(
        val reportDate: Date,
        val storeNumber: String,
        val locationName: String,
        val locationNumber: String,
        val submittedDate: Date?,
        val submittedBy: String?,
        val totalPackagesSold: Int?,
        val totalSales: Double?,
        val totalCarryOver: Int?,
        val totalThrowAway: Int?,
        val report: DailyProductionReport,
        var isSelected: Boolean
    ) {
        /**
         * Changes the summary in place, so observers are not told until the report list is posted
         * again.
         */
        fun toggleSelected() {
            isSelected = !isSelected
        }
    }

    /**
     * Orders stores by `locationName` through `compareValues`.
     */
    private class StoreComparator : Comparator<StoreConfig> {
        override fun compare(first: StoreConfig, second: StoreConfig): Int {
            return compareValues(first.locationName, second.locationName)
        }
    }

    companion object
}
