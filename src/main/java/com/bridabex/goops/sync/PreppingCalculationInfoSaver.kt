/*
 * Passes the synced prepping calculation info records, as one unmodified list, to the repository's
 * matching save method without checks.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.database.entity.sync.PreppingCalculationInfo
import java.util.ArrayList

internal suspend fun savePreppingCalculationInfos(syncRepository: SyncRepository, preppingCalculationInfos: ArrayList<PreppingCalculationInfo>) {
    syncRepository.savePreppingCalculationInfos(preppingCalculationInfos)
}
