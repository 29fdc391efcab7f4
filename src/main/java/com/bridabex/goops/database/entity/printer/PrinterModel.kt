/*
 * Room entity for the printerModel table, holding a caller-supplied string id, an optional model
 * name and an isRemoved flag that defaults to false.
 */
package com.bridabex.goops.database.entity.printer

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "printerModel")
data class PrinterModel(

    @PrimaryKey(autoGenerate = false) var id: String,
    @ColumnInfo(name = "model") var model: String? = null,

    @ColumnInfo(name = "isRemoved") var isRemoved: Boolean? = false
)
