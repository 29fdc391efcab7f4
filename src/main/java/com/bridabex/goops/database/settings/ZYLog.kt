package com.bridabex.goops.database.settings

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One line of the app's remote log, keyed by a random id kept in the table's `String` column.
 */
@Entity(tableName = "ZYLog")
data class ZYLog(
    @PrimaryKey @ColumnInfo(name = "String") var id: String,
    var message: String?
)
