package com.bridabex.goops.database.kiosk

/**
 * A row of the NomeItemTimerDetails table.
 */
data class NomeItemTimerDetails(
    var id: String?,
    var itemKey: String?,
    var variantParentId: String?,
    var duration: Int?,
    var isRemoved: Boolean
)
