package com.bridabex.goops.database.entity.sync.baking

import com.bridabex.goops.database.entity.sync.BaseSyncModel

/**
 * Sync record of the baking module (table NBakingArray), identified by its key like the other
 * baking records.
 */
class NBakingArray : BaseSyncModel() {
    lateinit var key: String

    override fun equals(other: Any?): Boolean = other is NBakingArray && key == other.key

    override fun hashCode(): Int = key.hashCode()
}
