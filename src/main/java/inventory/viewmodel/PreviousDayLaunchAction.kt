/*
 * Runs as a no-argument action that launches on the view model's scope. It reloads the report for
 * the selected report's date, or for now when nothing is selected, and fetches the report for the
 * preceding day. Both go through the view model's setup calls before loading is cleared and the
 * report is published.
 */
package inventory.viewmodel

import androidx.lifecycle.viewModelScope
import inventory.core.addDays
import inventory.core.addToDate
import inventory.core.startOfUtcDay
import java.util.Date
import kotlinx.coroutines.launch

internal class PreviousDayLaunchAction(
    private val viewModel: BriroBexReportViewModel,
) : () -> Unit {
    override fun invoke() {
        // The selection is read once before launching, so the coroutine uses the report selected
        // at the moment the action is invoked.
        val current = viewModel.selectedBriroBexReport.value
        viewModel.viewModelScope.launch {
            val config = viewModel.storeConfig
            val repository = viewModel.briroBexReportRepository
            val report =
                repository.getBriroBexReportForDate(
                    config,
                    current?.reportDate ?: Date(),
                )
            // Start of the day before the loaded report's date.
            val previous =
                repository.getBriroBexReportForDate(
                    config,
                    report.reportDate
                        .addToDate(11, 5)
                        .addDays(-1)
                        .startOfUtcDay(),
                )
            viewModel.setUpBriroBexItems(report, previous)
            viewModel.setUpPreviousDay(report)
            viewModel.observeReportLocked(report)
            // postValue queues the loading change for the main thread, so observers may see it
            // after the selection set below.
            viewModel.loading.postValue(false)
            viewModel.selectedBriroBexReport.setValue(report)
        }
    }
}
