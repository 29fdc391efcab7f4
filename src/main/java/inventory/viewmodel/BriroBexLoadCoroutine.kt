/*
 * Loads a BriroBex report for the view model's store config: the latest one when no report is
 * given, otherwise the given one. It then fetches a previous report for the date the printed-items
 * provider returns, and hands both to the view model before publishing the current report.
 */
package inventory.viewmodel

import app.inventory3.BriroBexReport

internal class BriroBexLoadCoroutine(
    private val report: BriroBexReport?,
    private val viewModel: BriroBexReportViewModel,
) {
    suspend fun invokeSuspend() {
        val repository = viewModel.briroBexReportRepository
        val config = viewModel.storeConfig
        val current =
            if (report == null) {
                repository.getLatestBriroBexReportForStore(config)
            } else {
                repository.loadBriroBexReport(config, report)
            }
        val earliestReportDate =
            viewModel.printedItemsProvider.getEarliestReportDate(
                current.tenantId,
                current.storeNumber,
                current.locationNumber,
                current.reportDate,
            )
        // When the provider returns no date, previous stays null and setUpBriroBexItems receives
        // null.
        val previous = earliestReportDate?.let { repository.getBriroBexReportForDate(config, it) }
        viewModel.setUpBriroBexItems(current, previous)
        viewModel.setUpPreviousDay(current)
        viewModel.observeReportLocked(current)
        // The selection is set last, so its observers run only after the setup calls above;
        // setValue must run on the main thread.
        viewModel.selectedBriroBexReport.setValue(current)
    }
}
