/*
 * Builds a BriroBexReportViewModel from the context, repositories and providers an InventoryModule
 * holds, plus the store config and optional report passed to the factory. A ViewModelProvider
 * calls create with the class it wants. A class that passes the assignability check gets a new
 * view model on each call, and any other class throws.
 */
package viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.inventory3.BriroBexReport
import app.inventory3.StoreConfig
import inventory.core.InventoryModule
import inventory.viewmodel.BriroBexReportViewModel

/**
 * Builds the daily production report screen for one store config, opening the given report or,
 * without one, the stored report date's.
 */
class RetrofitDailyProductionReportViewModelFactory(
    private val inventoryModule: InventoryModule,
    private val storeConfig: StoreConfig,
    private val selectedReport: BriroBexReport?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is BriroBexReportViewModel or one of its
        // supertypes, so a request for ViewModel itself also gets this view model.
        if (modelClass.isAssignableFrom(BriroBexReportViewModel::class.java)) {
            // The cast cannot be checked because T is erased at run time; the check above ensures
            // the instance fits modelClass.
            @Suppress("UNCHECKED_CAST")
            return BriroBexReportViewModel(
                inventoryModule.appContext,
                inventoryModule.briroBexReportRepository,
                inventoryModule.briroBexItemRepository,
                inventoryModule.inventoryRepository,
                inventoryModule.inventoryItemRepository,
                inventoryModule.syncedBriroBexItemRepository,
                inventoryModule.printedItemsProvider,
                inventoryModule.sessionProvider,
                inventoryModule.loggingProvider,
                storeConfig,
                selectedReport
            ) as T
        }
        // Reached for any class the check above rejects, so a wrong factory fails at once rather
        // than returning null.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
