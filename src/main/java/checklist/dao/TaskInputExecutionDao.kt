/*
 * Room data access for TaskInputExecution rows, found by their own key, or by the pair of task
 * execution and input meta keys within a location. That pair can also be limited to a period
 * window. The DAO also counts rows touched on a date and reads or moves rows by sync state per
 * location.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import org.threeten.bp.LocalDateTime
import com.bridabex.checklist.persistence.database.entity.TaskInputExecution

@Dao
abstract class TaskInputExecutionDao : BaseDao2<TaskInputExecution> {

    /**
     * Looks up by key alone, with no location filter; LIMIT 1 keeps a single row if several share
     * the key.
     */
    @Query("SELECT * FROM TaskInputExecution WHERE TaskInputExecutionKey = :inputExecutionKey LIMIT 1")
    abstract fun findByKey(inputExecutionKey: String): TaskInputExecution?

    @Query("SELECT * FROM TaskInputExecution WHERE TaskExecutionKey = :taskExecutionKey AND TaskInputMetaExecKey = :taskInputMetaExecKey AND LocationID = :locationId")
    abstract fun findByTaskAndMetaKeys(
        taskExecutionKey: String,
        taskInputMetaExecKey: String,
        locationId: String
    ): TaskInputExecution?

    @Query("SELECT * FROM TaskInputExecution WHERE SyncState = :syncState AND LocationID = :locationId")
    abstract fun getByLocationAndSyncState(syncState: Int, locationId: String): List<TaskInputExecution>

    /**
     * Counts rows created exactly at date or updated after it. date is passed as a String, so it
     * only matches when written in the same form as the stored values.
     */
    @Query("SELECT COUNT(*) FROM TaskInputExecution WHERE Created = :date OR LastUpdated > :date")
    abstract fun countByDate(date: String): Int

    fun getPendingByLocation(locationId: String) = getByLocationAndSyncState(1, locationId)

    @Query("UPDATE TaskInputExecution SET SyncState = :newSyncState WHERE SyncState = :oldSyncState AND LocationID = :locationId")
    abstract fun updateSyncState(newSyncState: Int, oldSyncState: Int, locationId: String)

    /**
     * The row's period must lie wholly inside the window: PeriodDateStart at or after startOfDate
     * and PeriodDateEnd at or before endOfDate. A period that only partly overlaps is not found.
     */
    @Query("SELECT * FROM TaskInputExecution WHERE TaskExecutionKey = :taskExecutionKey AND TaskInputMetaExecKey = :taskInputMetaExecKey and LocationID = :locationId and PeriodDateStart >= :startOfDate and PeriodDateEnd <= :endOfDate LIMIT 1")
    abstract fun findByTaskMetaKeysAndDateRange(
        taskExecutionKey: String,
        taskInputMetaExecKey: String,
        locationId: String,
        startOfDate: LocalDateTime,
        endOfDate: LocalDateTime
    ): TaskInputExecution?
}
