/*
 * Returns a factory supplier that builds a new BatchViewModelFactory from the inventory module on
 * every call.
 */
package app.labelling

import androidx.lifecycle.ViewModelProvider
import inventory.core.InventoryModule
import inventory.factory.BatchViewModelFactory

internal fun viewModelFactoryOrLazy(inventoryModule: InventoryModule): () -> ViewModelProvider.Factory = {
    BatchViewModelFactory(inventoryModule)
}
