package com.bridabex.goops.database.kiosk

/**
 * A row of the NomeMenuCategoryAssoc table.
 */
data class NomeMenuCategoryAssoc(
    var menuId: String?,
    var categoryId: String?,
    var order: Int?,
    var isRemoved: Boolean
)
