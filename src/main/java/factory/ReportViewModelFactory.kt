/*
 * Passes the application, repository and store id given at construction to every ReportViewModel
 * it makes, so one factory serves one store.
 */
package factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checklist3.ReportViewModel
import checklist.repo.ChecklistDatabaseHolder

/**
 * Builds the reports screen's ReportViewModel over the checklist repository for one store.
 */
class ReportViewModelFactory(
    private val application: Application,
    private val reportRepository: ChecklistDatabaseHolder,
    private val storeId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check also accepts superclasses of ReportViewModel.
        if (modelClass.isAssignableFrom(ReportViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ReportViewModel(application, reportRepository, storeId) as T
        }
        // Reached for any class that ReportViewModel cannot be cast to.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
