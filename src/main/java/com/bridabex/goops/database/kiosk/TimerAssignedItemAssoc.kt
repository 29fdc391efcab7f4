package com.bridabex.goops.database.kiosk

/**
 * A row of the TimerAssignedItemAssoc table.
 */
data class TimerAssignedItemAssoc(
    var id: String?,
    var timerKey: String?,
    var itemKey: String?,
    var variantParentId: String?,
    var sizeKey: String?,
    var isRemoved: Boolean
)
