/*
 * Hands every synced custom label template in the list to the repository in a single save call,
 * without changes.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.database.entity.sync.CustomLabelTemplate
import java.util.ArrayList

internal suspend fun saveCustomLabelTemplates(syncRepository: SyncRepository, customLabelTemplate: ArrayList<CustomLabelTemplate>) {
    syncRepository.saveCustomLabelTemplates(customLabelTemplate)
}
