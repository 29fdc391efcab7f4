/*
 * Reads task execution rows and moves their sync_state in bulk, mostly within one location.
 * Screens can observe the executions of a checklist version on one date through LiveData, page
 * through a checklist's history newest first, and fetch executions by key or by occurrence window.
 * It can also list the executions still marked STARTED.
 */
package checklist.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.TaskExecution
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@Dao
abstract class TaskExecutionDao: BaseDao2<TaskExecution> {
    /**
     * The LiveData reruns on table changes; there is no location condition, so only the date and
     * the checklist version key scope the rows.
     */
    @Query("""
        SELECT * FROM task_execution 
        WHERE occurrence_date = :occurrenceDate
        AND checklist_meta_exec_key = :checklistMetaExecKey
    """)
    abstract fun observeByDateAndChecklistMetaExecKey(occurrenceDate: LocalDate, checklistMetaExecKey: String): LiveData<List<TaskExecution>>

    /**
     * LIMIT and OFFSET page the history: a limit of 20 and an offset of 40 skip the 40 newest rows
     * by execution_date and return the next 20, and past the end the list is empty.
     */
    @Query("""
        SELECT * FROM task_execution 
        WHERE location_id = :locationId
        AND checklist_key = :checklistKey
        ORDER BY execution_date DESC
        LIMIT :limit
        OFFSET :offset
    """)
    abstract fun getPagedByChecklist(locationId: String, checklistKey: String, limit: Int, offset: Int): List<TaskExecution>

    /**
     * Room expands the key list into bind parameters; an empty list returns no rows.
     */
    @Query("SELECT * FROM task_execution WHERE task_execution_key IN (:executionKeys) AND location_id = :locationId")
    abstract fun findByKeys(executionKeys: List<String>, locationId: String): List<TaskExecution>

    /**
     * Has no LIMIT; if several rows in the location share the key, Room returns the first one it
     * reads.
     */
    @Query("SELECT * FROM task_execution WHERE task_execution_key = :taskExecutionKey AND location_id = :locationId")
    abstract fun findByKey(taskExecutionKey: String, locationId: String): TaskExecution?

    @Query("""
        SELECT COUNT(*) FROM task_execution 
        WHERE task_execution_date = :date
    """)
    /**
     * Compares task_execution_date with the given string as stored, and counts across all
     * locations.
     */
    abstract fun countByDate(date: String): Int

    /**
     * Both ends of the window are inclusive, and scheduled_created_date must match exactly; with
     * occurrences at 3, 5 and 8 and a window of 3 to 5, the rows at 5 and at 3 come back, in that
     * order.
     */
    @Query("""
        SELECT * FROM task_execution
        WHERE task_execution_key IN (:executionKeys)
        AND occurrence_date >= :startOccurrenceDate
        AND occurrence_date <= :endOccurrenceDate
        AND location_id = :locationId
        AND scheduled_created_date = :scheduledCreatedDate
        ORDER BY occurrence_date DESC
    """)
    abstract fun findByKeysAndDateRange(
        executionKeys: List<String>,
        startOccurrenceDate: LocalDateTime,
        endOccurrenceDate: LocalDateTime,
        locationId: String,
        scheduledCreatedDate: LocalDate
    ): List<TaskExecution>

    /**
     * Uses the same filters for one task but keeps only the newest occurrence in the window, or
     * gives null when there is none.
     */
    @Query("""
        SELECT * FROM task_execution
        WHERE task_key = :taskKey
        AND occurrence_date >= :startOccurrenceDate
        AND occurrence_date <= :endOccurrenceDate
        AND location_id = :locationId
        AND scheduled_created_date = :scheduledCreatedDate
        ORDER BY occurrence_date DESC
        LIMIT 1
    """)
    abstract fun findByTaskKeyAndDateRange(
        taskKey: String,
        startOccurrenceDate: LocalDateTime,
        endOccurrenceDate: LocalDateTime,
        locationId: String,
        scheduledCreatedDate: LocalDate
    ): TaskExecution?

    @Query("SELECT * FROM task_execution WHERE sync_state = :syncState AND location_id = :locationId")
    abstract fun findBySyncState(syncState: Int, locationId: String): List<TaskExecution>

    /**
     * Lists the executions of the location that are on one occurrence date and whose status is
     * STARTED.
     */
    @Query("""
        SELECT * FROM task_execution 
        WHERE location_id = :locationId
        AND occurrence_date = :occurrenceDate
        AND status = "STARTED"
    """)
    /**
     * When the date is omitted, it is read from the device clock in the default time zone at each
     * call, so two calls around midnight can target different days.
     */
    abstract fun getRunningTasks(locationId: String, occurrenceDate: LocalDate = LocalDate.now()): List<TaskExecution>

    @Query("UPDATE task_execution SET sync_state = :toSyncState WHERE sync_state = :fromSyncState AND location_id = :locationId")
    abstract fun updateSyncState(fromSyncState: Int, toSyncState: Int, locationId: String)

    /**
     * Shorthand for findBySyncState with the literal 1.
     */
    fun getUnsynced(locationId: String) = findBySyncState(1, locationId)
}
