/*
 * Reads recurrence rows for one location, or the keys of recurrences in every location, since
 * getAllKeys has no location filter.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.TaskRecurrence

@Dao
abstract class TaskRecurrenceDao: BaseDao2<TaskRecurrence> {
    @Query("SELECT * FROM task_recurrence WHERE location_id = :locationId")
    abstract fun getAllByLocation(locationId: String): List<TaskRecurrence>

    @Query("SELECT task_recurrence_key FROM task_recurrence")
    abstract fun getAllKeys(): List<String>
}
