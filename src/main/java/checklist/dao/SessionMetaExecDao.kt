/*
 * Room data access for SessionMetaExec rows of one location, read whole, by sync state, or up to a
 * date. Lists are ordered by PeriodEnd, and updateSyncState moves all of a location's rows in one
 * state to another in a single statement.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import org.threeten.bp.LocalDateTime
import com.bridabex.checklist.persistence.database.entity.SessionMetaExec

@Dao
abstract class SessionMetaExecDao : BaseDao2<SessionMetaExec> {

    @Query("SELECT * FROM SessionMetaExec WHERE SyncState = :syncState AND locationId = :locationId")
    abstract fun getByLocationAndSyncState(syncState: Int, locationId: String): List<SessionMetaExec>

    @Query("Select * from SessionMetaExec where locationId = :locationId ORDER BY PeriodEnd ASC")
    abstract fun getByLocation(locationId: String): List<SessionMetaExec>
    /**
     * Keeps periods that start before endOfDate. Rows whose PeriodEnd equals that exact
     * epoch-start text are skipped, and the comparison is on the stored form of the column.
     */
    @Query("Select * from SessionMetaExec where locationId = :locationId and PeriodStart < :endOfDate AND PeriodEnd != '1970-01-01-00.00.00.000000' ORDER BY PeriodEnd ASC")
    abstract fun findByLocationBeforeDate(locationId: String, endOfDate: LocalDateTime): List<SessionMetaExec>

    fun getPendingByLocation(locationId: String) = getByLocationAndSyncState(1, locationId)

    /**
     * Changes every row of the location that is in oldSyncState, whatever its key; rows in other
     * states keep their state.
     */
    @Query("UPDATE SessionMetaExec SET SyncState = :newSyncState WHERE SyncState = :oldSyncState and locationId = :locationId")
    abstract fun updateSyncState(newSyncState: Int, oldSyncState: Int, locationId: String)
}
