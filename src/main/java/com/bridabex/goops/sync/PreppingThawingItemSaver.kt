/*
 * Hands the synced thawing items to the repository's save method as a single unchanged list,
 * adding no checks.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import java.util.ArrayList

internal suspend fun savePreppingThawingItems(syncRepository: SyncRepository, preppingThawingItems: ArrayList<PreppingThawingItem>) {
    syncRepository.savePreppingThawingItems(preppingThawingItems)
}
