/*
 * Reads session day rows for one location, or the keys of every session day in any location, since
 * getAllKeys has no location filter.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.SessionDay

@Dao
abstract class SessionDayDao: BaseDao2<SessionDay> {
    @Query("SELECT * FROM session_day WHERE location_id = :locationId")
    abstract fun getAllByLocation(locationId: String): List<SessionDay>

    @Query("SELECT session_day_key FROM session_day")
    abstract fun getAllKeys(): List<String>
}
