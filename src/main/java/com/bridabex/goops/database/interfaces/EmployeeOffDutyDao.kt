/*
 * Queries and updates off-duty employee rows by sync status, store and date, and exposes one day's
 * list as LiveData.
 */
package com.bridabex.goops.database.interfaces

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.bridabex.goops.database.entity.sync.EmployeeOffDuty
import org.threeten.bp.LocalDate

@Dao
abstract class EmployeeOffDutyDao : BaseDao<EmployeeOffDuty> {

    @get:Query("SELECT * FROM ${EmployeeOffDuty.TABLE_NAME}")
    abstract val allEmployees: MutableList<EmployeeOffDuty>

    /**
     * The defaults select status 0 or 2 together in one list.
     */
    @Query("SELECT * FROM ${EmployeeOffDuty.TABLE_NAME} WHERE (${EmployeeOffDuty.COLUMN_STATUS} = :notSyncedStatus OR ${EmployeeOffDuty.COLUMN_STATUS} = :syncingStatus) ")
    abstract fun fetchUnsyncedEmployees(notSyncedStatus: Int? = 0, syncingStatus: Int? = 2): List<EmployeeOffDuty>

    /**
     * Rewrites every row holding oldSync and returns how many rows changed.
     */
    @Query("UPDATE ${EmployeeOffDuty.TABLE_NAME} SET ${EmployeeOffDuty.COLUMN_STATUS} = :newSyncStatus WHERE ${EmployeeOffDuty.COLUMN_STATUS} = :oldSync")
    abstract fun updateEmployeeSyncStatus(oldSync: Int?, newSyncStatus: Int?): Int

    /**
     * Keeps rows whose pk is in removedPks and deletes the rest with that status; an empty list
     * deletes every row with that status.
     */
    @Query("DELETE FROM ${EmployeeOffDuty.TABLE_NAME} WHERE (${EmployeeOffDuty.COLUMN_STATUS} = :status AND ${EmployeeOffDuty.COLUMN_PK} not in (:removedPks))")
    abstract fun removeEmployeesOffDuty(status: String, removedPks: List<String>)

    /**
     * date is fixed at call time, so the LiveData re-queries that same day as the table changes;
     * DATE() on both sides ignores time of day.
     */
    @Query("SELECT * FROM ${EmployeeOffDuty.TABLE_NAME} WHERE (${EmployeeOffDuty.COLUMN_STORE_NUMBER} = :locationId AND DATE(${EmployeeOffDuty.COLUMN_START_TIME}) = DATE(:date))")
    abstract fun getOffEmployeesByDate(locationId: String, date: LocalDate = LocalDate.now()) : LiveData<List<EmployeeOffDuty>>

    /**
     * Changes the weekday only if it still equals oldWeekDayInt, e.g. old 3, new 5 leaves a row
     * holding 4 untouched.
     */
    @Query("UPDATE " + EmployeeOffDuty.TABLE_NAME + " SET " + EmployeeOffDuty.COLUMN_WEEK_DAY_INT + " = :newWeekDayInt WHERE " + EmployeeOffDuty.COLUMN_WEEK_DAY_INT + " = :oldWeekDayInt AND " + EmployeeOffDuty.COLUMN_ID + " = :id")
    abstract fun update(newWeekDayInt: Int, oldWeekDayInt: Int, id: String);
}
