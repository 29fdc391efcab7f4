/*
 * Finds one task location row by its value within a location, or by its key in any location, since
 * findByKey has no location filter.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.TaskLocation

@Dao
abstract class TaskLocationDao: BaseDao2<TaskLocation> {
    @Query("SELECT * FROM task_location WHERE value = :value AND location_id = :locationId LIMIT 1")
    abstract fun findByValue(value: String, locationId: String): TaskLocation?

    @Query("SELECT * FROM task_location WHERE task_location_key = :locationKey LIMIT 1")
    abstract fun findByKey(locationKey: String): TaskLocation?
}
