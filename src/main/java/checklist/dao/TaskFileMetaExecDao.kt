/*
 * Reads versioned task file rows for a location: all of them, those in a given sync_state, or
 * those under one task version. It also moves their sync_state in bulk.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.TaskFileMetaExec

@Dao
abstract class TaskFileMetaExecDao: BaseDao2<TaskFileMetaExec> {
    @Query("SELECT * FROM task_file_meta_exec WHERE location_id = :locationId")
    abstract fun getAllByLocation(locationId: String): List<TaskFileMetaExec>

    @Query("SELECT * FROM task_file_meta_exec WHERE sync_state = :syncState AND location_id = :locationId")
    abstract fun findBySyncState(syncState: Int, locationId: String): List<TaskFileMetaExec>

    /**
     * Matches the task version key with no date filter, so every file row stored under that key
     * comes back.
     */
    @Query("SELECT * FROM task_file_meta_exec WHERE task_meta_exec_key = :taskMetaExecKey AND location_id = :locationId")
    abstract fun findByTaskMetaExecKey(taskMetaExecKey: String, locationId: String): List<TaskFileMetaExec>

    @Query("UPDATE task_file_meta_exec SET sync_state = :toSyncState WHERE sync_state = :fromSyncState AND location_id = :locationId")
    abstract fun updateSyncState(fromSyncState: Int, toSyncState: Int, locationId: String)

    /**
     * Shorthand for findBySyncState with the literal 1.
     */
    fun getUnsynced(locationId: String) = findBySyncState(1, locationId)
}
