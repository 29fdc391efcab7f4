/*
 * Lists the file rows attached to one task in a location, or an empty list when the task has none.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.TaskFile

@Dao
abstract class TaskFileDao: BaseDao2<TaskFile> {
    @Query("SELECT * FROM task_file WHERE task_key = :taskKey AND location_id = :locationId")
    abstract fun findByTaskKey(taskKey: String, locationId: String): List<TaskFile>
}
