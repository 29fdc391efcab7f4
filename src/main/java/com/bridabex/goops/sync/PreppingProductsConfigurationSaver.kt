/*
 * Forwards the synced prepping products configurations as one unchanged list to the repository's
 * save method; nothing is filtered or validated here.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import java.util.ArrayList

internal suspend fun savePreppingProductsConfigurations(syncRepository: SyncRepository, preppingProductsConfigurations: ArrayList<PreppingProductsConfiguration>) {
    syncRepository.savePreppingProductsConfigurations(preppingProductsConfigurations)
}
