package com.bridabex.goops.database.entity

/**
 * Table names that entity annotations and queries share.
 */
object Entities {
    const val BAKING_RETARDING_ITEM_TABLE = "BakingRetardingItem"
}
