/*
 * Reads and bulk-updates versioned schedule rows for one location. getByDate returns every version
 * effective at or before the date, not only the newest one for each schedule.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.ChecklistScheduleMetaExec
import org.threeten.bp.LocalDateTime

@Dao
abstract class ChecklistScheduleMetaExecDao: BaseDao2<ChecklistScheduleMetaExec> {
    @Query("SELECT * FROM checklist_schedule_meta_exec WHERE location_id = :locationId")
    abstract fun getAllByLocation(locationId: String): List<ChecklistScheduleMetaExec>

    @Query("SELECT * FROM checklist_schedule_meta_exec WHERE sync_state = :syncState AND location_id = :locationId")
    abstract fun findBySyncState(syncState: Int, locationId: String): List<ChecklistScheduleMetaExec>

    /**
     * With versions stored at 5 and 9 and a date of 9, both rows come back, and the query sets no
     * order on them.
     */
    @Query("SELECT * FROM checklist_schedule_meta_exec WHERE location_id = :locationId AND effective_date_time <= :date")
    abstract fun getByDate(locationId: String, date: LocalDateTime): List<ChecklistScheduleMetaExec>

    /**
     * Filters on checklist_meta_exec_key and has no LIMIT; if several rows match, Room returns the
     * first one it reads, and null if none match.
     */
    @Query("SELECT * FROM checklist_schedule_meta_exec WHERE checklist_meta_exec_key = :checklistMetaExecKey AND location_id = :locationId")
    abstract fun findByKey(checklistMetaExecKey: String, locationId: String): ChecklistScheduleMetaExec?

    @Query("UPDATE checklist_schedule_meta_exec SET sync_state = :toSyncState WHERE sync_state = :fromSyncState AND location_id = :locationId")
    abstract fun updateSyncState(fromSyncState: Int, toSyncState: Int, locationId: String)

    /**
     * Shorthand for findBySyncState with the literal 1.
     */
    fun getUnsynced(locationId: String) = findBySyncState(1, locationId)
}
