/*
 * Looks up one task severity row in a location by its value or by its key; LIMIT 1 keeps a single
 * row when several match, and null means none did.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.TaskSeverity

@Dao
abstract class TaskSeverityDao: BaseDao2<TaskSeverity> {
    @Query("SELECT * FROM task_severity WHERE value = :value AND location_id = :locationId LIMIT 1")
    abstract fun findByValue(value: String, locationId: String): TaskSeverity?

    @Query("SELECT * FROM task_severity WHERE task_severity_key = :taskSeverityKey AND location_id = :locationId LIMIT 1")
    abstract fun findByKey(taskSeverityKey: String, locationId: String): TaskSeverity?
}
