/*
 * Looks up one task input type by key within a location, giving null when it is missing from that
 * location.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.TaskInputType

@Dao
abstract class TaskInputTypeDao: BaseDao2<TaskInputType> {
    @Query("SELECT * FROM task_input_type WHERE task_input_type_key = :taskInputTypeKey AND location_id = :locationId LIMIT 1")
    abstract fun findByKey(taskInputTypeKey: String, locationId: String): TaskInputType?
}
