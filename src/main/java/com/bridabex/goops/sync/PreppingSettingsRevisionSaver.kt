/*
 * Forwards synced prepping settings revisions to the repository in one save call, passing the list
 * unchanged even when it is empty.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.database.entity.sync.PreppingSettingsRevision
import java.util.ArrayList

internal suspend fun savePreppingSettingsRevisions(syncRepository: SyncRepository, preppingSettingsRevisions: ArrayList<PreppingSettingsRevision>) {
    syncRepository.savePreppingSettingsRevisions(preppingSettingsRevisions)
}
