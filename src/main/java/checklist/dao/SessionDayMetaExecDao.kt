/*
 * Room data access for SessionDayMetaExec rows, each query scoped to one location id. Rows carry a
 * SyncState: getPendingByLocation reads those in state 1, and updateSyncState moves every row of a
 * location from one state to another. A caller can read the pending rows and then move them all in
 * one statement.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import org.threeten.bp.LocalDateTime
import com.bridabex.checklist.persistence.database.entity.SessionDayMetaExec

@Dao
abstract class SessionDayMetaExecDao : BaseDao2<SessionDayMetaExec> {

    @Query("SELECT * FROM SessionDayMetaExec WHERE SyncState = :syncState AND locationId = :locationId")
    abstract fun getByLocationAndSyncState(syncState: Int, locationId: String): List<SessionDayMetaExec>

    @Query("Select * from SessionDayMetaExec where locationId = :locationId ORDER BY Day ASC")
    abstract fun getByLocation(locationId: String): List<SessionDayMetaExec>

   /**
    * Both bounds are exclusive, so rows on day itself or at endOfDate are left out. day is bound
    * as an Int, while endOfDate goes through the database's type converters.
    */
   @Query("SELECT Day FROM sessiondaymetaexec WHERE locationId = :locationId and Day > :day and Day < :endOfDate ORDER BY Day")
    abstract fun findDaysByLocation(locationId: String, day: Int, endOfDate: LocalDateTime): List<String>

    /**
     * Shorthand for state 1, the value this DAO reads as pending.
     */
    fun getPendingByLocation(locationId: String) = getByLocationAndSyncState(1, locationId)

    @Query("UPDATE SessionDayMetaExec SET SyncState = :newSyncState WHERE SyncState = :oldSyncState and locationId = :locationId")
    abstract fun updateSyncState(newSyncState: Int, oldSyncState: Int, locationId: String)
}
