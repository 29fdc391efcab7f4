/*
 * Room entity for printer types, each tied to a model through printerModelKey and holding a side
 * count, maximum width and height, and enable and sync flags.
 */
package com.bridabex.goops.database.entity.printer

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "printerType")
data class PrinterType(
    @PrimaryKey(autoGenerate = false) var id: String,
    @ColumnInfo(name = "printerName") var printerName: String? = null,
    @ColumnInfo(name = "printerModelKey") var printerModelKey: String? = null,
    @ColumnInfo(name = "printerSides") var printerSides: Int? = null,
    @ColumnInfo(name = "maxWidth") var maxWidth: Double? = null,
    @ColumnInfo(name = "maxHeight") var maxHeight: Double? = null,
    @ColumnInfo(name = "isEnabled") var isEnabled: Boolean? = null,
    @ColumnInfo(name = "allowParametersSync") var allowParametersSync: Boolean? = false,
    @ColumnInfo(name = "isRemoved") var isRemoved: Boolean? = false
)
