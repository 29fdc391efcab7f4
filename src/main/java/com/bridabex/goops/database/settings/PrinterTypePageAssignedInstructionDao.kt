/*
 * Reads the instructions placed on one printer type page, leaving out removed ones and ordering by
 * displayOrder ascending; a page with none gives an empty list.
 */
package com.bridabex.goops.database.settings

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.entity.printer.PrinterTypePageAssignedInstruction
import com.bridabex.goops.database.interfaces.BaseDao

@Dao
abstract class PrinterTypePageAssignedInstructionDao : BaseDao<PrinterTypePageAssignedInstruction> {

    @Transaction
    @Query("Select * FROM PrinterTypePageAssignedInstruction WHERE printerTypePageKey = :pageId AND isRemoved=0 ORDER BY displayOrder")
    abstract fun getInstructions(pageId: String): List<PrinterTypePageAssignedInstruction>
}
