/*
 * Suspending wrapper returning the custom label print reports MainDao reports as unsynced; the
 * scope is ignored and a null result passes straight through.
 */
package com.bridabex.goops.sync

import com.bridabex.goops.database.entity.sync.CustomLabelPrintReport
import com.bridabex.goops.database.interfaces.MainDao
import kotlinx.coroutines.CoroutineScope

class UnsyncedLabelPrintReportFetcher(private val dao: MainDao) : suspend (CoroutineScope) -> List<CustomLabelPrintReport>? {
    override suspend fun invoke(scope: CoroutineScope): List<CustomLabelPrintReport>? {
        return dao.fetchUnsyncedCustomLabelPrintReport()
    }
}
