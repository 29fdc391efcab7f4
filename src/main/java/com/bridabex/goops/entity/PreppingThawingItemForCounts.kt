/*
 * Holds columns mapped from a Room query rather than its own table; missing values default to
 * count 0.0 and printed -1.
 */
package com.bridabex.goops.entity

import androidx.room.ColumnInfo

data class PreppingThawingItemForCounts(
    @ColumnInfo(name = "count_value") var countValue: Double? = 0.0,
    @ColumnInfo(name = "inventory_item_key") var inventoryItemKey: String? = null,
    @ColumnInfo(name = "printed") var printedValue: Int? = -1
)
