/*
 * Room entity for a named page that belongs to the printer type in printerTypeKey and is placed by
 * displayOrder.
 */
package com.bridabex.goops.database.entity.printer

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * displayOrder is nullable and has no default, so a page saved without it has no position.
 */
@Entity(tableName = "printerTypePage")
data class PrinterTypePage(
    @PrimaryKey(autoGenerate = false) var id: String,
    @ColumnInfo(name = "pageName") var pageName: String? = null,
    @ColumnInfo(name = "printerTypeKey") var printerTypeKey: String? = null,
    @ColumnInfo(name = "displayOrder") var displayOrder: Int? = null,
    @ColumnInfo(name = "isRemoved") var isRemoved: Boolean? = false
)
