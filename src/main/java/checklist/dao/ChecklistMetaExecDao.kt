/*
 * Reads and bulk-updates versioned checklist execution rows, one location at a time. The date
 * queries keep rows whose effective_date_time is not after the given time, sort newest first and
 * take one. With versions stored at 5 and 9, a date of 7 selects the version at 5, and a date of 4
 * finds none. The key-list variant uses the same LIMIT 1, so its list holds zero or one key.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.ChecklistMetaExec
import org.threeten.bp.LocalDateTime

@Dao
abstract class ChecklistMetaExecDao: BaseDao2<ChecklistMetaExec> {
    @Query("SELECT * FROM checklist_meta_exec WHERE checklist_meta_exec_key = :checklistMetaExecKey AND location_id = :locationId LIMIT 1")
    abstract fun findByKey(checklistMetaExecKey: String, locationId: String): ChecklistMetaExec?

    @Query("SELECT * FROM checklist_meta_exec WHERE location_id = :locationId")
    abstract fun getAllByLocation(locationId: String): List<ChecklistMetaExec>

    @Query("SELECT * FROM checklist_meta_exec WHERE sync_state = :syncState AND location_id = :locationId")
    abstract fun findBySyncState(syncState: Int, locationId: String): List<ChecklistMetaExec>

    /**
     * All three columns must match, so a key that belongs to another checklist gives null.
     */
    @Query("SELECT * FROM checklist_meta_exec WHERE checklist_meta_exec_key = :checklistMetaExecKey AND location_id = :locationId AND checklist_key = :checklistKey LIMIT 1")
    abstract fun findByChecklistKey(checklistMetaExecKey: String, locationId: String, checklistKey: String): ChecklistMetaExec?

    @Query("SELECT * FROM checklist_meta_exec WHERE checklist_key = :checklistKey AND location_id = :locationId AND effective_date_time <= :date ORDER BY effective_date_time DESC LIMIT 1")
    abstract fun findByChecklistAndDate(checklistKey: String, locationId: String, date: LocalDateTime): ChecklistMetaExec?

    @Query("SELECT checklist_meta_exec_key FROM checklist_meta_exec WHERE checklist_key = :checklistKey AND location_id = :locationId AND effective_date_time <= :date ORDER BY effective_date_time DESC LIMIT 1")
    abstract fun getKeysByChecklistAndDate(checklistKey: String, locationId: String, date: LocalDateTime): List<String>

    /**
     * Changes, in one statement, only the rows of this location whose sync_state is currently
     * fromSyncState; rows in other states or locations stay as they are.
     */
    @Query("UPDATE checklist_meta_exec SET sync_state = :toSyncState WHERE sync_state = :fromSyncState AND location_id = :locationId")
    abstract fun updateSyncState(fromSyncState: Int, toSyncState: Int, locationId: String)

    /**
     * Passes the literal 1 to findBySyncState, so it returns exactly the rows whose sync_state is
     * 1.
     */
    fun getUnsynced(locationId: String) = findBySyncState(1, locationId)
}
