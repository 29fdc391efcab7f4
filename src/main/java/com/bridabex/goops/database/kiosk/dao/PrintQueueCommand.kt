package com.bridabex.goops.database.kiosk.dao

/**
 * A row of the PrintQueueCommand table.
 */
data class PrintQueueCommand(
    var id: String?,
    var status: Int,
    var json: String?
)
