/*
 * Reads versioned task step rows for a location: all of them, those in a given sync_state, or
 * those of one task version up to a given time. It also moves their sync_state in bulk.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.TaskStepMetaExec
import org.threeten.bp.LocalDateTime

@Dao
abstract class TaskStepMetaExecDao: BaseDao2<TaskStepMetaExec> {
    @Query("SELECT * FROM task_step_meta_exec WHERE location_id = :locationId")
    abstract fun getAllByLocation(locationId: String): List<TaskStepMetaExec>

    @Query("SELECT * FROM task_step_meta_exec WHERE sync_state = :syncState AND location_id = :locationId")
    abstract fun findBySyncState(syncState: Int, locationId: String): List<TaskStepMetaExec>

    /**
     * Returns every step version effective at or before the date, not only the newest; steps
     * stored at 5 and at 9 both come back for a date of 9.
     */
    @Query("SELECT * FROM task_step_meta_exec WHERE task_meta_exec_key = :taskMetaExecKey AND location_id = :locationId AND effective_date_time <= :date")
    abstract fun findByTaskMetaExecKeyAndDate(taskMetaExecKey: String, locationId: String, date: LocalDateTime): List<TaskStepMetaExec>

    @Query("UPDATE task_step_meta_exec SET sync_state = :toSyncState WHERE sync_state = :fromSyncState AND location_id = :locationId")
    abstract fun updateSyncState(fromSyncState: Int, toSyncState: Int, locationId: String)

    /**
     * Shorthand for findBySyncState with the literal 1.
     */
    fun getUnsynced(locationId: String) = findBySyncState(1, locationId)
}
