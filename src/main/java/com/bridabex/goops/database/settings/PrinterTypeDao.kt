/*
 * Declares Room access to PrinterType rows, reading only those that are enabled and not removed,
 * and writing with inserts that overwrite a row of the same key.
 */
package com.bridabex.goops.database.settings

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.entity.printer.PrinterType
import com.bridabex.goops.database.interfaces.BaseDao

@Dao
abstract class PrinterTypeDao : BaseDao<PrinterType> {

    @Transaction
    @Query("SELECT * FROM PrinterType WHERE isRemoved=0 AND isEnabled=1")
    abstract fun getAll(): List<PrinterType>

    /**
     * An id that exists but is disabled or removed gives null, just as an unknown id does.
     */
    @Transaction
    @Query("SELECT * FROM PrinterType WHERE id=:id AND isRemoved=0 AND isEnabled=1")
    abstract fun getPrinterType(id: String): PrinterType?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard PrinterType>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: PrinterType)
}
