/*
 * Reads printer types, models, sensor types and per-page instructions from AppDatabase through its
 * DAOs, synchronously on the calling thread.
 */
package com.bridabex.goops.printer

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.printer.PrinterModel
import com.bridabex.goops.database.entity.printer.PrinterType
import com.bridabex.goops.database.entity.printer.PrinterTypePageAssignedInstruction
import com.bridabex.goops.database.entity.printer.PrinterTypeSensorType

class ConnectionSettingsRepository(private val appDatabase: AppDatabase)  {

    fun getAllPrinterTypes(): List<PrinterType> {
        return appDatabase.printerTypeDao().getAll()
    }

    fun getPrinterType(id: String): PrinterType? {
        return appDatabase.printerTypeDao().getPrinterType(id)
    }

    fun getInstructions(printerType: PrinterType, pageNumber: Int): List<PrinterTypePageAssignedInstruction>? {
        // Two lookups: first the page for this type and page number, then that page's
        // instructions; if no such page exists it returns null, not an empty list.
        return appDatabase.printerTypePageDao().getPage(printerType.id, pageNumber)?.let {
            appDatabase.printerTypePageAssignedInstructionDao().getInstructions(it.id)
        }
    }

    /**
     * A null id returns null without querying the database.
     */
    fun getPrinterModel(id: String?): PrinterModel? {
        return id?.let {
            appDatabase.printerModelDao().getPrinterModel(it)
        }
    }

    fun getSensorTypes(printerTypeId: String): List<PrinterTypeSensorType> {
        return appDatabase.printerTypeSensorTypeDao().getSensorTypesForPrinterType(printerTypeId)
    }


}
