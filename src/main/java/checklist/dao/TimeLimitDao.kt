/*
 * Room data access that finds one TimeLimit by its key within a location, or null when none
 * matches.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.TimeLimit

@Dao
abstract class TimeLimitDao : BaseDao2<TimeLimit> {

    @Query("SELECT * FROM TimeLimit WHERE TimeLimitKey = :timeLimitKey AND LocationID = :locationId")
    abstract fun findByKey(timeLimitKey: String, locationId: String): TimeLimit?
}
