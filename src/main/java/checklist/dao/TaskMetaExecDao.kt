/*
 * Reads and bulk-updates versioned task rows, where one task_key can have many versions told apart
 * by effective_date_time. The date queries return the version in force at a given time, meaning
 * the newest one not after it. They do this for a single task, for every task of a checklist
 * version, or for every task in a location.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.TaskMetaExec
import org.threeten.bp.LocalDateTime

@Dao
abstract class TaskMetaExecDao: BaseDao2<TaskMetaExec> {
    @Query("SELECT * FROM task_meta_exec WHERE location_id = :locationId")
    abstract fun getAllByLocation(locationId: String): List<TaskMetaExec>

    @Query("SELECT * FROM task_meta_exec WHERE sync_state = :syncState AND location_id = :locationId")
    abstract fun findBySyncState(syncState: Int, locationId: String): List<TaskMetaExec>

    /**
     * Gives the newest version of one task at or before the date, or null; the key query that
     * follows returns that same row's key in a list of at most one.
     */
    @Query("SELECT * FROM task_meta_exec WHERE task_key = :taskKey AND location_id = :locationId AND effective_date_time <= :date ORDER BY effective_date_time DESC LIMIT 1")
    abstract fun findByTaskAndDate(taskKey: String, locationId: String, date: LocalDateTime): TaskMetaExec?

    @Query("SELECT task_meta_exec_key FROM task_meta_exec WHERE task_key = :taskKey AND location_id = :locationId AND effective_date_time <= :date ORDER BY effective_date_time DESC LIMIT 1")
    abstract fun getKeysByTaskAndDate(taskKey: String, locationId: String, date: LocalDateTime): List<String>

    /**
     * The subquery finds, for each task_key, the latest effective time at or before the date, and
     * the join keeps the rows stored at exactly that time. With task A at 3, 6 and 10 and task B
     * only at 9, a date of 8 returns A's row at 6 and nothing for B. The outer filters repeat the
     * checklist version and location, so a row from elsewhere with the same task_key and time is
     * not joined in. Two rows tied at the latest time are both returned.
     */
    @Query("""
        SELECT m1.* 
        FROM task_meta_exec m1
        INNER JOIN (
            SELECT task_key, MAX(effective_date_time) AS max_date
            FROM task_meta_exec
            WHERE checklist_meta_exec_key = :checklistMetaExecKey AND location_id = :locationId
                AND effective_date_time <= :date
            GROUP BY task_key
        ) m2 ON m1.task_key = m2.task_key AND m1.effective_date_time = m2.max_date
        WHERE effective_date_time <= :date AND
            m1.checklist_meta_exec_key = :checklistMetaExecKey AND
            m1.location_id = :locationId
        ORDER BY effective_date_time DESC
        """)
    abstract fun findByChecklistMetaExecKeyAndDate(checklistMetaExecKey: String, locationId: String, date: LocalDateTime): List<TaskMetaExec>

    /**
     * Makes the same latest-per-task selection across the whole location, whatever checklist
     * version each task belongs to.
     */
    @Query("""
        SELECT m1.* 
        FROM task_meta_exec m1
        INNER JOIN (
            SELECT task_key, MAX(effective_date_time) AS max_date
            FROM task_meta_exec
            WHERE location_id = :locationId
                AND effective_date_time <= :date
            GROUP BY task_key
        ) m2 ON m1.task_key = m2.task_key AND m1.effective_date_time = m2.max_date
        WHERE effective_date_time <= :date AND
            m1.location_id = :locationId
        ORDER BY effective_date_time DESC
    """)
    abstract fun getByDate(locationId: String, date: LocalDateTime): List<TaskMetaExec>

    @Query("UPDATE task_meta_exec SET sync_state = :toSyncState WHERE sync_state = :fromSyncState AND location_id = :locationId")
    abstract fun updateSyncState(fromSyncState: Int, toSyncState: Int, locationId: String)

    /**
     * Shorthand for findBySyncState with the literal 1.
     */
    fun getUnsynced(locationId: String) = findBySyncState(1, locationId)
}
