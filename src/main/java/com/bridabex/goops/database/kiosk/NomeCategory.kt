package com.bridabex.goops.database.kiosk

/**
 * A row of the NomeCategory table.
 */
data class NomeCategory(
    var id: String?,
    var name: String?,
    var secName: String?,
    var menuStyleId: String?,
    var parentId: String?,
    var isRemoved: Boolean
)
