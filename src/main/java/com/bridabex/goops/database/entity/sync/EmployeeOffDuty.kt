/*
 * An employee's day off, with a generated UUID key and today's date by default. As a data class,
 * equality covers key, employeeKey and offDutyDate. The companion constants name the table and the
 * columns used for this record.
 */
package com.bridabex.goops.database.entity.sync

import com.google.gson.annotations.Expose
import org.threeten.bp.LocalDate

import java.util.UUID

data class EmployeeOffDuty (
    @Expose
    val key: String = UUID.randomUUID().toString(),
    @Expose
    var employeeKey: String = "",
    @Expose
    val offDutyDate: LocalDate = LocalDate.now()
) : BaseSyncModel() {
    companion object {
        const val TABLE_NAME = "employeeOffDuty"
        const val COLUMN_ID = "key"
        const val COLUMN_PK = "employeeKey"
        const val COLUMN_STATUS = "syncStatus"
        const val COLUMN_STORE_NUMBER = "storeNumber"
        const val COLUMN_START_TIME = "offDutyDate"
        const val COLUMN_WEEK_DAY_INT = "weekDayInt"
    }
}
