/*
 * Finds a printer type's page by matching displayOrder to the page number asked for, skipping
 * removed pages; when nothing matches the result is null.
 */
package com.bridabex.goops.database.settings

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.entity.printer.PrinterTypePage
import com.bridabex.goops.database.interfaces.BaseDao

@Dao
abstract class PrinterTypePageDao : BaseDao<PrinterTypePage> {

    @Transaction
    @Query("SELECT * FROM PrinterTypePage WHERE printerTypeKey = :typeId AND displayOrder = :pageNumber AND isRemoved=0")
    abstract fun getPage(typeId: String, pageNumber: Int): PrinterTypePage?
}
