/*
 * Reads session rows for one location, or the keys of sessions in all locations, since getAllKeys
 * has no location filter.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.Session

@Dao
abstract class SessionDao: BaseDao2<Session> {
    @Query("SELECT * FROM session WHERE location_id = :locationId")
    abstract fun getAllByLocation(locationId: String): List<Session>

    @Query("SELECT session_key FROM session")
    abstract fun getAllKeys(): List<String>
}
