/*
 * Lists the input rows of one task within a location, or an empty list when the task has no
 * inputs.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.TaskInput

@Dao
abstract class TaskInputDao: BaseDao2<TaskInput> {
    @Query("SELECT * FROM task_input WHERE task_key = :taskKey AND location_id = :locationId")
    abstract fun findByTaskKey(taskKey: String, locationId: String): List<TaskInput>
}
