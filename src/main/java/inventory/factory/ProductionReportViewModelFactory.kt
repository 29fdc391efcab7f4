/*
 * Creates the report picker view model over the module's shared report repository.
 */
package inventory.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import inventory.core.InventoryModule
import inventory.viewmodel.BriroBexReportPickerViewModel

/**
 * Builds the daily production report picker over the inventory module.
 */
class ProductionReportViewModelFactory(private val inventoryModule: InventoryModule) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for the picker class or a supertype of it; the cast below then matches what the
        // caller asked for, and each call returns a new picker.
        if (modelClass.isAssignableFrom(BriroBexReportPickerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BriroBexReportPickerViewModel(inventoryModule.briroBexReportRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
