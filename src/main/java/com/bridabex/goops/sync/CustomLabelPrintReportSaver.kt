/*
 * Forwards synced custom label print reports as one unchanged list to the repository's save call,
 * and passes empty lists through too.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.database.entity.sync.CustomLabelPrintReport
import java.util.ArrayList

internal suspend fun saveCustomLabelPrintReports(syncRepository: SyncRepository, customLabelPrintReport: ArrayList<CustomLabelPrintReport>) {
    syncRepository.saveCustomLabelPrintReports(customLabelPrintReport)
}
