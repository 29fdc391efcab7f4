/*
 * Suspending wrapper returning the custom label lists MainDao reports as unsynced; the scope is
 * ignored and a null result passes through.
 */
package com.bridabex.goops.sync

import com.bridabex.goops.database.entity.sync.CustomLabelList
import com.bridabex.goops.database.interfaces.MainDao
import kotlinx.coroutines.CoroutineScope

class UnsyncedLabelListFetcher(private val dao: MainDao) : suspend (CoroutineScope) -> List<CustomLabelList>? {
    override suspend fun invoke(scope: CoroutineScope): List<CustomLabelList>? {
        return dao.fetchUnsyncedLabelEntity()
    }
}
