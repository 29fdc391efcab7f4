/*
 * Hands synced inventory file records to the repository in one save call, with no filtering or
 * changes.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.database.entity.sync.InventoryFile
import java.util.ArrayList

internal suspend fun saveInventoryFiles(syncRepository: SyncRepository, inventoryFiles: ArrayList<InventoryFile>) {
    syncRepository.saveInventoryFiles(inventoryFiles)
}
