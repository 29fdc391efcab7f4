/*
 * Room data access for TaskInputMetaExec rows, read for a whole location, by key, by sync state,
 * or by their TaskMetaExecKey on one LabelDate. It also has the shared pending read and bulk
 * sync-state update.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import org.threeten.bp.LocalDateTime
import com.bridabex.checklist.persistence.database.entity.TaskInputMetaExec

@Dao
abstract class TaskInputMetaExecDao : BaseDao2<TaskInputMetaExec> {

    @Query("SELECT * FROM TaskInputMetaExec WHERE SyncState = :syncState AND LocationID = :locationId")
    abstract fun getByLocationAndSyncState(syncState: Int, locationId: String): List<TaskInputMetaExec>

    /**
     * No ORDER BY, so rows come in whatever order the database returns them.
     */
    @Query("Select * from TaskInputMetaExec where locationId = :locationId")
    abstract fun getByLocation(locationId: String): List<TaskInputMetaExec>

    /**
     * Returns null when the key has no row at that location.
     */
    @Query("SELECT * FROM TaskInputMetaExec WHERE TaskInputMetaExecKey = :taskInputMetaExecKey AND LocationID = :locationId")
    abstract fun findByKey(taskInputMetaExecKey: String, locationId: String): TaskInputMetaExec?

    @Query("SELECT * FROM TaskInputMetaExec WHERE TaskMetaExecKey = :taskMetaExecKey AND LocationID = :locationId AND LabelDate = :date")
    abstract fun findByTaskMetaKeyAndDate(taskMetaExecKey: String, locationId: String, date: LocalDateTime): List<TaskInputMetaExec>

    /**
     * Pending means SyncState 1 here, as in the other DAOs of this package.
     */
    fun getPendingByLocation(locationId: String) = getByLocationAndSyncState(1, locationId)

    @Query("UPDATE TaskInputMetaExec SET SyncState = :newSyncState WHERE SyncState = :oldSyncState AND LocationID = :locationId")
    abstract fun updateSyncState(newSyncState: Int, oldSyncState: Int, locationId: String)
}
