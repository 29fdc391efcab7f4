/*
 * Lists the step rows of one task within a location, or an empty list when the task has none.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.TaskStep

@Dao
abstract class TaskStepDao: BaseDao2<TaskStep> {
    @Query("SELECT * FROM task_step WHERE task_key = :taskKey AND location_id = :locationId")
    abstract fun findByTaskKey(taskKey: String, locationId: String): List<TaskStep>
}
