/*
 * Suspending wrapper returning the prepping product configurations the DAO reports as unsynced;
 * unlike the MainDao fetchers, the list itself is non-null, though its elements may be null.
 */
package com.bridabex.goops.sync

import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.interfaces.prepping.PreppingProductsConfigurationDao
import kotlinx.coroutines.CoroutineScope

class UnsyncedProductsConfigurationFetcher(private val dao: PreppingProductsConfigurationDao) : suspend (CoroutineScope) -> List<PreppingProductsConfiguration?> {
    override suspend fun invoke(scope: CoroutineScope): List<PreppingProductsConfiguration?> {
        return dao.fetchUnSyncedPreppingProductsConfiguration()
    }
}
