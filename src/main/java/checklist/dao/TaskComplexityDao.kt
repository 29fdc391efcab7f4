/*
 * Looks up one task complexity row in a location by its value or by its key; LIMIT 1 keeps a
 * single row when several match, and null means none did.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.TaskComplexity

@Dao
abstract class TaskComplexityDao: BaseDao2<TaskComplexity> {
    @Query("SELECT * FROM task_complexity WHERE value = :value AND location_id = :locationId LIMIT 1")
    abstract fun findByValue(value: String, locationId: String): TaskComplexity?

    @Query("SELECT * FROM task_complexity WHERE task_complexity_key = :taskComplexityKey AND location_id = :locationId LIMIT 1")
    abstract fun findByKey(taskComplexityKey: String, locationId: String): TaskComplexity?
}
