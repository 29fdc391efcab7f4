/*
 * Lists the choice rows defined for one task input within a location, or an empty list when there
 * are none.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.TaskInputChoice

@Dao
abstract class TaskInputChoiceDao: BaseDao2<TaskInputChoice> {
    @Query("SELECT * FROM task_input_choice WHERE task_input_key = :taskInputKey AND location_id = :locationId")
    abstract fun findByTaskInputKey(taskInputKey: String, locationId: String): List<TaskInputChoice>
}
