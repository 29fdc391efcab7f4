/*
 * Reads versioned input choice rows for a location, by key, by sync_state, or by parent input
 * version and time, and moves their sync_state in bulk.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.TaskInputChoiceMetaExec
import org.threeten.bp.LocalDateTime

@Dao
abstract class TaskInputChoiceMetaExecDao: BaseDao2<TaskInputChoiceMetaExec> {
    /**
     * Because of LIMIT 1 and the nullable return, the result is null when the key is absent from
     * this location.
     */
    @Query("SELECT * FROM task_input_choice_meta_exec WHERE task_input_choice_meta_exec_key = :taskInputChoiceMetaExecKey AND location_id = :locationId LIMIT 1")
    abstract fun findByKey(taskInputChoiceMetaExecKey: String, locationId: String): TaskInputChoiceMetaExec?

    @Query("SELECT * FROM task_input_choice_meta_exec WHERE location_id = :locationId")
    abstract fun getAllByLocation(locationId: String): List<TaskInputChoiceMetaExec>

    @Query("SELECT * FROM task_input_choice_meta_exec WHERE sync_state = :syncState AND location_id = :locationId")
    abstract fun findBySyncState(syncState: Int, locationId: String): List<TaskInputChoiceMetaExec>

    /**
     * Returns every choice version effective at or before the date, not only the newest; with a
     * choice stored at 5 and again at 9, a date of 9 returns both rows.
     */
    @Query("SELECT * FROM task_input_choice_meta_exec WHERE task_input_meta_exec_key = :taskInputMetaExecKey AND location_id = :locationId AND effective_date_time <= :date")
    abstract fun findByTaskInputMetaExecKeyAndDate(taskInputMetaExecKey: String, locationId: String, date: LocalDateTime): List<TaskInputChoiceMetaExec>

    @Query("UPDATE task_input_choice_meta_exec SET sync_state = :toSyncState WHERE sync_state = :fromSyncState AND location_id = :locationId")
    abstract fun updateSyncState(fromSyncState: Int, toSyncState: Int, locationId: String)

    /**
     * Shorthand for findBySyncState with the literal 1.
     */
    fun getUnsynced(locationId: String) = findBySyncState(1, locationId)
}
