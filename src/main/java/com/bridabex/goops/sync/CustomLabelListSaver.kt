/*
 * Forwards the whole list of synced custom label lists, unchanged and unchecked, to the
 * repository's matching save call.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.database.entity.sync.CustomLabelList
import java.util.ArrayList

internal suspend fun saveCustomLabelLists(syncRepository: SyncRepository, customLabelList: ArrayList<CustomLabelList>) {
    syncRepository.saveCustomLabelLists(customLabelList)
}
