/*
 * Declares Room access to the sensor types linked to a printer type through printerTypeKey, with
 * inserts that overwrite a row of the same id.
 */
package com.bridabex.goops.database.settings

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.entity.printer.PrinterTypeSensorType
import com.bridabex.goops.database.interfaces.BaseDao

@Dao
abstract class PrinterTypeSensorTypeDao : BaseDao<PrinterTypeSensorType> {

    /**
     * A printer type with no such rows, or only removed ones, gives an empty list.
     */
    @Query("SELECT * FROM PrinterTypeSensorType WHERE printerTypeKey = :printerTypeId AND isRemoved = 0")
    abstract fun getSensorTypesForPrinterType(printerTypeId: String): List<PrinterTypeSensorType>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard PrinterTypeSensorType>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: PrinterTypeSensorType)
}
