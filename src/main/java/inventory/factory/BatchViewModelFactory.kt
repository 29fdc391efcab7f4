/*
 * Creates the print-blocking view model from the module's shared report repository and session
 * provider.
 */
package inventory.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import inventory.core.InventoryModule
import inventory.viewmodel.BriroBexPrintBlockingViewModel

/**
 * Builds the print-blocking check of the daily production report over the inventory module.
 */
class BatchViewModelFactory(private val inventoryModule: InventoryModule) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for that view model class or any supertype of it, such as ViewModel itself; each
        // call builds a new instance, and any other class ends in the exception below.
        if (modelClass.isAssignableFrom(BriroBexPrintBlockingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BriroBexPrintBlockingViewModel(inventoryModule.briroBexReportRepository, inventoryModule.sessionProvider) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
