/*
 * Suspending wrapper returning the custom label templates MainDao reports as unsynced; the scope
 * is ignored and a null result passes straight through.
 */
package com.bridabex.goops.sync

import com.bridabex.goops.database.entity.sync.CustomLabelTemplate
import com.bridabex.goops.database.interfaces.MainDao
import kotlinx.coroutines.CoroutineScope

class UnsyncedLabelTemplateFetcher(private val dao: MainDao) : suspend (CoroutineScope) -> List<CustomLabelTemplate>? {
    override suspend fun invoke(scope: CoroutineScope): List<CustomLabelTemplate>? {
        return dao.fetchUnsyncedCustomLabelTemplate()
    }
}
