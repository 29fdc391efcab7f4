/*
 * Room entity linking the printer type in printerTypeKey to one sensor type string; no unique
 * index is declared, so one type key can have many rows.
 */
package com.bridabex.goops.database.entity.printer

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "printerTypeSensorType")
data class PrinterTypeSensorType(
    @PrimaryKey(autoGenerate = false) var id: String,
    @ColumnInfo(name = "sensorType") var sensorType: String? = null,
    @ColumnInfo(name = "printerTypeKey") var printerTypeKey: String? = null,

    @ColumnInfo(name = "isRemoved") var isRemoved: Boolean? = false
)
