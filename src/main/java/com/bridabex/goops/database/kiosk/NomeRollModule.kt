package com.bridabex.goops.database.kiosk

/**
 * A row of the NomeRollModule table.
 */
data class NomeRollModule(
    var id: String?,
    var order: Int?,
    var configPresetId: String?,
    var isRemoved: Boolean?,
    var syncStatus: Int?,
    var createdDate: Long?,
    var updateDate: Long?,
    var name: String?
)
