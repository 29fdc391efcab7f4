/*
 * Reads suspicious activity rows recorded against a task execution, and selects or bulk-updates
 * them by sync_state within a location.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.SuspiciousActivity

@Dao
abstract class SuspiciousActivityDao: BaseDao2<SuspiciousActivity> {
    /**
     * Returns every row for the execution key, which may be several, or an empty list.
     */
    @Query("SELECT * FROM suspicious_activity WHERE task_execution_key = :taskExecutionkey AND location_id = :locationId")
    abstract fun findByExecutionKey(taskExecutionkey: String, locationId: String): List<SuspiciousActivity>

    @Query("SELECT * FROM suspicious_activity WHERE sync_state = :syncState AND location_id = :locationId")
    abstract fun findBySyncState(syncState: Int, locationId: String): List<SuspiciousActivity>

    @Query("UPDATE suspicious_activity SET sync_state = :toSyncState WHERE sync_state = :fromSyncState AND location_id = :locationId")
    abstract fun updateSyncState(fromSyncState: Int, toSyncState: Int, locationId: String)

    /**
     * Shorthand for findBySyncState with the literal 1.
     */
    fun getUnsynced(locationId: String) = findBySyncState(1, locationId)
}
