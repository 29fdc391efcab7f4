/*
 * Loads report groups keyed by store config and publishes them to the UI through reportGroups in
 * three passes. The first pass shows the cached groups, the second shows the same groups after
 * each report's status is refreshed, and the third shows groups where a report fetched per key
 * fills the fourth slot. pickReportForDisplay then chooses one report from a group by status and
 * due state.
 */
package inventory.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brirobex.repository.BriroBexReportRepository
import app.inventory3.BriroBexReport
import app.inventory3.StoreConfig
import app.model3.DueStatus
import app.model3.ItemStatus
import kotlinx.coroutines.launch

class BriroBexReportPickerViewModel(
    private val briroBexReportRepository: BriroBexReportRepository,
) : ViewModel() {
    val reportGroups = MutableLiveData<List<Pair<StoreConfig, List<BriroBexReport>>>>()

    init {
        // Observers see an empty list until the first cached load is published.
        reportGroups.value = emptyList()
        viewModelScope.launch {
            // show existing cached reports first
            val cachedReportsByKey = briroBexReportRepository.getOrCreateCurrentReports()
            reportGroups.value = cachedReportsByKey.toList()

            // refresh the items of every report in each group
            for ((key, reports) in cachedReportsByKey) {
                // Groups whose list is null are skipped.
                reports?.forEach { briroBexReportRepository.refreshReportStatus(it, key) }
            }

            // after all refreshed, update ui once more
            reportGroups.value = cachedReportsByKey.toList()

            // This copy lets groups be replaced without altering the map already published.
            val refreshedReportsByKey = cachedReportsByKey.toMutableMap()

            // put the report fetched for each key at index 3 of its group, or append it
            for (key in cachedReportsByKey.keys) {
                // Keys with no fetched report keep their group unchanged.
                val updatedReport = briroBexReportRepository.getOlderReport(key, true) ?: continue
                refreshedReportsByKey[key]?.toMutableList()?.let { reps ->
                    if (reps.size > 3) reps[3] = updatedReport else reps.add(updatedReport)
                    refreshedReportsByKey[key] = reps
                }
            }
            reportGroups.value = refreshedReportsByKey.toList()
        }
    }

    /**
     * Checks in order: the first open report (not Submitted, PendingUpload or Empty) that is
     * overdue, then the first open one that is due, then the first open one, then the last
     * non-empty one, and finally the last report. The list must not be empty, since last() throws
     * on an empty list.
     */
    fun pickReportForDisplay(
        reports: List<BriroBexReport>,
    ): BriroBexReport = reports.firstOrNull {
        it.status != ItemStatus.Submitted
        && it.status != ItemStatus.PendingUpload
        && it.status != ItemStatus.Empty
        && it.getDueState() == DueStatus.Overdue
    } ?: reports.firstOrNull {
        it.status != ItemStatus.Submitted
        && it.status != ItemStatus.PendingUpload
        && it.status != ItemStatus.Empty
        && it.getDueState() == DueStatus.Due
    } ?: reports.firstOrNull {
        it.status != ItemStatus.Submitted
        && it.status != ItemStatus.PendingUpload
        && it.status != ItemStatus.Empty
    } ?: reports.lastOrNull {
        it.status != ItemStatus.Empty
    } ?: reports.last()

    fun getReportGroups() = reportGroups as LiveData<List<Pair<StoreConfig, List<BriroBexReport>>>>

    companion object {
    }
}
