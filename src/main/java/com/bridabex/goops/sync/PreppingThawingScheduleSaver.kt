/*
 * Forwards synced thawing schedules as one unchanged list to the repository's save method, with no
 * filtering or validation here.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule
import java.util.ArrayList

internal suspend fun savePreppingThawingSchedules(syncRepository: SyncRepository, preppingThawingSchedules: ArrayList<PreppingThawingSchedule>) {
    syncRepository.savePreppingThawingSchedules(preppingThawingSchedules)
}
