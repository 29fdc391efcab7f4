package com.bridabex.goops.database.entity.sync.baking

import com.bridabex.goops.database.entity.sync.BaseSyncModel

/**
 * Sync record of the baking module (table NBakingBatch), identified by its key like the other
 * baking records.
 */
class NBakingBatch : BaseSyncModel() {
    lateinit var key: String

    override fun equals(other: Any?): Boolean = other is NBakingBatch && key == other.key

    override fun hashCode(): Int = key.hashCode()
}
