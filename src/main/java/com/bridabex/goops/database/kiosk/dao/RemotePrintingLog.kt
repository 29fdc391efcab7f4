package com.bridabex.goops.database.kiosk.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One event of the print server's log; createdDate is in milliseconds since the epoch and type is
 * the event type's code.
 */
@Entity(tableName = "RemotePrintingLog")
data class RemotePrintingLog(
    @PrimaryKey var id: String,
    var createdDate: Long,
    var type: Int,
    var param: String?,
    var message: String?,
    var ip: String?
)
