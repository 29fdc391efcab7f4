/*
 * Reads versioned recurrence session rows for a location: all of them, those still running at a
 * given time, or those in a given sync_state. It also moves sync_state in bulk.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.TaskRecurrenceSessionMetaExec
import org.threeten.bp.LocalDateTime

@Dao
abstract class TaskRecurrenceSessionMetaExecDao: BaseDao2<TaskRecurrenceSessionMetaExec> {
    @Query("SELECT * FROM task_recurrence_session_meta_exec WHERE location_id = :locationId")
    abstract fun getAllByLocation(locationId: String): List<TaskRecurrenceSessionMetaExec>

    /**
     * Keeps open-ended rows and rows ending at or after endOfDate; with endOfDate 8, an end_date
     * of null or 10 is kept and an end_date of 5 is dropped.
     */
    @Query("""
        SELECT * FROM task_recurrence_session_meta_exec
        WHERE location_id = :locationId
        AND (end_date IS NULL
        OR end_date >= :endOfDate)
    """)
    abstract fun getByEndDate(locationId: String, endOfDate: LocalDateTime): List<TaskRecurrenceSessionMetaExec>

    @Query("SELECT * FROM task_recurrence_session_meta_exec WHERE sync_state = :syncState AND location_id = :locationId")
    abstract fun findBySyncState(syncState: Int, locationId: String): List<TaskRecurrenceSessionMetaExec>

    @Query("UPDATE task_recurrence_session_meta_exec SET sync_state = :toSyncState WHERE sync_state = :fromSyncState AND location_id = :locationId")
    abstract fun updateSyncState(fromSyncState: Int, toSyncState: Int, locationId: String)

    /**
     * Shorthand for findBySyncState with the literal 1.
     */
    fun getUnsynced(locationId: String) = findBySyncState(1, locationId)
}
