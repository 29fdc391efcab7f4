/*
 * Builds the timer-history list that a screen observes. It fetches one day's timers from the
 * repository, filters them by search text and status, and splits them into active and completed
 * sections, each led by a header cell and sorted by the chosen column. The day, sort state, search
 * text and status set are LiveData inputs, and a change to any of them triggers a full rebuild
 * that posts a new cell list. A one-second background timer also rebuilds the list, starting at
 * construction and stopping in onCleared. The class also fixes kiosk mode once and decides whether
 * a timer's label should carry the employee.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prepping.UserDefaultManager
import app.repository.TimerRepository
import app.util2.AppLogger
import app.util4.BrandFlags
import com.bridabex.goops.database.kiosk.hasEmployeeField
import com.bridabex.goops.entity.TimerInfo
import com.bridabex.goops.subventory.SubWayApplication
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Every rebuild queries the repository again, including each background tick, so one repository
 * call happens about every second while the view model lives.
 */
class TimerHistoryViewModel(private val repository: TimerRepository) : ViewModel() {

    private val fullRefreshMillis = 60_000L
    /**
     * Period of the background rebuild, so millisLeft and the split between active and completed
     * timers follow the clock within about a second.
     */
    private val tickIntervalMillis = 1_000L

    /**
     * A header cell has isHeader true, a null timerInfo and a headerTitle; an item cell has the
     * reverse.
     */
    data class TimerHistoryCell(val isHeader: Boolean, val timerInfo: TimerInfo?, val headerTitle: String?)

    /**
     * java.util.Timer runs its tasks on one background thread of its own, so rebuilds from it run
     * off the main thread.
     */
    private val refreshTimer = Timer()


    /**
     * Starts at midnight today, so the list opens on today's timers before setStartTime is ever
     * called.
     */
    private val startTime = MutableLiveData<Date?>().apply { value = Date().startOfDay() }


    /**
     * The first value is the column key; in rebuildHistory a true second value means descending
     * order. A null state selects the default ordering.
     */
    private val sortState = MutableLiveData<Pair<String, Boolean>?>()


    fun setStartTime(date: Date) {
        // Any time within a day maps to the same window. Because setValue is used, this must be
        // called on the main thread.
        startTime.value = date.startOfDay()
    }


    private val searchText = MutableLiveData<String?>()


    /**
     * A null or empty set switches status filtering off, so every status is shown.
     */
    private val enabledStatuses = MutableLiveData<Set<String>?>()


    fun setEnabledStatuses(enabledStatuses: Set<String>) {
        this.enabledStatuses.value = enabledStatuses
    }


    private val historyItems = MediatorLiveData<List<TimerHistoryCell>>()


    /**
     * Evaluated once when the view model is built, so later changes to login or flags are not
     * reflected by isKioskMode on this instance.
     */
    private val kioskMode = (!BrandFlags.isUserLoggedIn() ||
            (BrandFlags.isGoopsEnabled()
                    && !UserDefaultManager.isKioskModeAllowed))


    fun getHistoryItems(): LiveData<List<TimerHistoryCell>> = historyItems

    fun getSortState(): LiveData<Pair<String, Boolean>?> = sortState

    fun getEnabledStatuses(): LiveData<Set<String>?> = enabledStatuses

    fun isKioskMode(): Boolean = kioskMode

    private fun rebuildHistory() {

        // The window runs from the start of the chosen day up to the start of the next day.
        val currentStart = startTime.value?.startOfDay()
        val currentEnd = currentStart?.startOfTomorrow()

        if (currentStart != null && currentEnd != null) {
            val list = repository.getTimerInfosInPeriod(currentStart, currentEnd)

            val activeTimers = mutableListOf<TimerInfo>()
            val completeTimers = mutableListOf<TimerInfo>()

            // A single snapshot feeds all three flags. For example, {"Active"} makes includeActive
            // true and the other two false.
            val enabledStatusesVal = enabledStatuses.value

            // An empty or missing status set enables every status
            val includeCancelled =
                if ((enabledStatusesVal?.size ?: 0) != 0
                    && enabledStatusesVal?.contains("Cancelled") != true
                ) false
                else true
            val includeComplete =
                if ((enabledStatusesVal?.size ?: 0) != 0
                    && enabledStatusesVal?.contains("Completed") != true
                ) false
                else true
            val includeActive =
                if ((enabledStatusesVal?.size ?: 0) != 0
                    && enabledStatusesVal?.contains("Active") != true
                ) false
                else true

            list.forEach {
                val search = searchText.value
                if (search != null) {
                    // Matching ignores case. An item is dropped only when it has a display name
                    // lacking the text and its template name also lacks it, so a null display name
                    // keeps the item, and empty search text keeps everything.
                    if (it.timer?.displayName?.contains(search, true) == false
                        && !it.timerTemplate.templateName.contains(search, true)
                    ) {
                        return@forEach // filtered out
                    }
                }

                // Items without a timer are never added to either list.
                val timer = it.timer
                if (timer != null) {
                    val millisleft = timer.endDate.time - System.currentTimeMillis()
                    // Clamped at zero: a timer that ended 5000 ms ago gets 0 rather than -5000.
                    it.millisLeft = if (millisleft > 0) millisleft else 0
                    // A timer counts as active only if it has started, has not yet ended and has
                    // not been cancelled.
                    if (timer.startDate < Date()
                        && timer.endDate > Date()
                        && timer.cancelledDate == null
                    ) {
                        if (includeActive) {
                            activeTimers.add(it)
                        }
                    } else if ((includeCancelled && timer.cancelledDate != null)
                        || (includeComplete && timer.cancelledDate == null)
                    ) {
                        // Any timer that is not active lands here when its status is enabled,
                        // including an uncancelled timer whose start is still in the future.
                        completeTimers.add(it)
                    }
                }
            }

            val cells = mutableListOf<TimerHistoryCell>()

            val sortStateVal = sortState.value
            if (sortStateVal != null) {

                // The flag is inverted here, so a stored true sorts descending.
                val ascending = !sortStateVal.second
                // Kotlin's sortBy places null keys first when ascending; a column key not listed
                // below leaves the repository's order unchanged.
                when (sortStateVal.first) {
                    "startTime" -> {
                        if (ascending) {
                            activeTimers.sortBy { it.timer?.startDate }
                            completeTimers.sortBy { it.timer?.startDate }
                        } else {
                            activeTimers.sortByDescending { it.timer?.startDate }
                            completeTimers.sortByDescending { it.timer?.startDate }
                        }
                    }
                    "endTime" -> {
                        if (ascending) {
                            activeTimers.sortBy { it.timer?.endDate }
                            completeTimers.sortBy { it.timer?.endDate }
                        } else {
                            activeTimers.sortByDescending { it.timer?.endDate }
                            completeTimers.sortByDescending { it.timer?.endDate }
                        }
                    }
                    "templateName" -> {
                        if (ascending) {
                            activeTimers.sortBy { it.timerTemplate.templateName.lowercase(Locale.getDefault()) }
                            completeTimers.sortBy { it.timerTemplate.templateName.lowercase(Locale.getDefault()) }
                        } else {
                            activeTimers.sortByDescending { it.timerTemplate.templateName.lowercase(Locale.getDefault()) }
                            completeTimers.sortByDescending { it.timerTemplate.templateName.lowercase(Locale.getDefault()) }
                        }
                    }
                    "timerName" -> {
                        if (ascending) {
                            activeTimers.sortBy { it.getName()?.lowercase(Locale.getDefault()) }
                            completeTimers.sortBy { it.getName()?.lowercase(Locale.getDefault()) }
                        } else {
                            activeTimers.sortByDescending { it.getName()?.lowercase(Locale.getDefault()) }
                            completeTimers.sortByDescending { it.getName()?.lowercase(Locale.getDefault()) }
                        }
                    }
                    "remainingTime" -> {
                        if (ascending) {
                            activeTimers.sortBy { it.millisLeft }
                        } else {
                            // For running timers, a later end date means more time left, so
                            // sorting by end date descending matches sorting by millisLeft
                            // descending. The completed section ignores the direction here.
                            activeTimers.sortByDescending { it.timer?.endDate }
                        }
                        completeTimers.sortByDescending { it.timer?.startDate }
                    }
                    "employee" -> {
                        if (ascending) {
                            activeTimers.sortBy { it.timer?.employeeName?.lowercase(Locale.getDefault()) }
                            completeTimers.sortBy { it.timer?.employeeName?.lowercase(Locale.getDefault()) }
                        } else {
                            activeTimers.sortByDescending { it.timer?.employeeName?.lowercase(Locale.getDefault()) }
                            completeTimers.sortByDescending { it.timer?.employeeName?.lowercase(Locale.getDefault()) }
                        }
                    }
                }

            } else {
                // With no sort state, the timer finishing soonest comes first and the most
                // recently started completed timer leads.
                activeTimers.sortBy { it.millisLeft }
                completeTimers.sortByDescending { it.timer?.startDate }

            }

            // A section's header is emitted only when that section has items, so an empty result
            // posts an empty list.
            if (activeTimers.isNotEmpty())
                cells.add(TimerHistoryCell(true, null, "Active"))
            cells.addAll(activeTimers.map { TimerHistoryCell(false, it, null) })
            if (completeTimers.isNotEmpty())
                cells.add(TimerHistoryCell(true, null, "Completed"))
            cells.addAll(completeTimers.map { TimerHistoryCell(false, it, null) })

            // Also called from the timer thread
            historyItems.postValue(cells)

        }

    }

    override fun onCleared() {
        super.onCleared()
        // Once cancelled the timer cannot be restarted, and purge removes its queued task. Without
        // this, the background thread would keep rebuilding after the view model is gone.
        refreshTimer.cancel()
        refreshTimer.purge()
    }

    init {

        // This runs after every property initializer above. Both branches of sortBy store
        // ("startTime", true), so the list starts sorted by start time, descending.
        sortBy("startTime")

        // The MediatorLiveData listens to its sources only while it has active observers, and then
        // each source change causes a full rebuild.
        historyItems.addSource(startTime) { rebuildHistory() }
        historyItems.addSource(sortState) { rebuildHistory() }
        historyItems.addSource(searchText) { rebuildHistory() }
        historyItems.addSource(enabledStatuses) { rebuildHistory() }

        // The delay of 0 makes the first rebuild run at once on the timer thread, whether or not
        // anything is observing yet.
        refreshTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                rebuildHistory()
            }
        }, 0, tickIntervalMillis)

    }

    /**
     * Returns false unless the label prints by default. With a label template id, a template that
     * cannot be found gives true, and otherwise the result depends on whether the template has an
     * employee field. With no id, the result is false.
     */
    fun shouldPrintEmployeeLabel(timerInfo: TimerInfo): Boolean {

        if (!timerInfo.printLabelByDefault) {
            return false
        }

        val labelTemplateId = timerInfo.labelTemplateId
        if (labelTemplateId != null) {
            val labelTemplate = repository.getLabelTemplate(labelTemplateId)
            if (labelTemplate == null) {
                return true
            } else {
                return labelTemplate.hasEmployeeField()
            }
        }

        return false

    }

    fun sortBy(column: String, sortingOrder: String = "ascending") {

        val currentState = sortState.value

        // After the first run, choosing the current column again flips its flag, and choosing a
        // new column gets a starting direction for that column.
        if (SubWayApplication.firstRunDone) {
            AppLogger.logScreenEvent(
                "Sorting by " + column + " " + if (currentState?.second == false) "descending" else "ascending",
                "Timers History List",
                ""
            )
            sortState.value = Pair(
                column, if (currentState != null && currentState.first == column) {
                    !currentState.second
                } else {
                    // For example, switching to "employee" stores false, which sorts ascending,
                    // while "endTime" stores true, which sorts newest first.
                    column in listOf("startTime", "endTime")
                }
            )
        } else {
            AppLogger.logScreenEvent(
                "Sorting by $column $sortingOrder",
                "Timers History List",
                ""
            )

            // The flag is taken from the caller instead of being toggled, so repeated calls with
            // the same column keep the same order.
            sortState.value = Pair(column, sortingOrder == "ascending")
        }
    }

}
