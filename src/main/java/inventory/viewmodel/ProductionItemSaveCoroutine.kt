/*
 * Suspends while saving the given report through the view model's repository, returning nothing.
 */
package inventory.viewmodel

import app.inventory3.BriroBexReport

internal class ProductionItemSaveCoroutine(
    private val viewModel: BriroBexReportViewModel,
    private val report: BriroBexReport,
) {
    suspend fun invokeSuspend() {
        viewModel.briroBexReportRepository.saveReport(report)
    }
}
