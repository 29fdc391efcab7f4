/*
 * Declares Room access to PrinterModel rows: an id lookup that skips removed rows, and inserts
 * that overwrite a same-key row.
 */
package com.bridabex.goops.database.settings

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.entity.printer.PrinterModel
import com.bridabex.goops.database.interfaces.BaseDao

@Dao
abstract class PrinterModelDao : BaseDao<PrinterModel> {

    /**
     * A row with isRemoved NULL fails isRemoved = 0 as well, so it is not returned either.
     */
    @Query("SELECT * FROM PrinterModel WHERE id = :id AND isRemoved = 0 LIMIT 1")
    abstract fun getPrinterModel(id: String): PrinterModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard PrinterModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: PrinterModel)
}
