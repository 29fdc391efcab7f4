/*
 * Suspending wrapper that returns the inventory files MainDao reports as unsynced; the scope
 * argument is ignored and a null result passes straight through.
 */
package com.bridabex.goops.sync

import com.bridabex.goops.database.entity.sync.InventoryFile
import com.bridabex.goops.database.interfaces.MainDao
import kotlinx.coroutines.CoroutineScope

class UnsyncedInventoryFilesFetcher(private val dao: MainDao) : suspend (CoroutineScope) -> List<InventoryFile>? {
    override suspend fun invoke(scope: CoroutineScope): List<InventoryFile>? {
        return dao.fetchUnsyncedInventoryFiles()
    }
}
