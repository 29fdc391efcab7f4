/*
 * Room entity for one instruction text attached to the printer type page in printerTypePageKey,
 * placed by displayOrder.
 */
package com.bridabex.goops.database.entity.printer

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name, printerTypePageInstruction, differs from the class name, so raw SQL must use the
 * table name.
 */
@Entity(tableName = "printerTypePageInstruction")
data class PrinterTypePageAssignedInstruction(
    @PrimaryKey(autoGenerate = false) var id: String,
    @ColumnInfo(name = "instruction") var instruction: String? = null,
    @ColumnInfo(name = "printerTypePageKey") var printerTypePageKey: String? = null,
    @ColumnInfo(name = "displayOrder") var displayOrder: Int? = null,
    @ColumnInfo(name = "isRemoved") var isRemoved: Boolean? = false
)
