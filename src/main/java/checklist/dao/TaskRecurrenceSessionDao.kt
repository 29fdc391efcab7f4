/*
 * Reads recurrence session rows for one location, or the keys of recurrence sessions in every
 * location, because getAllKeys has no location filter.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.TaskRecurrenceSession

@Dao
abstract class TaskRecurrenceSessionDao: BaseDao2<TaskRecurrenceSession> {
    @Query("SELECT * FROM task_recurrence_session WHERE location_id = :locationId")
    abstract fun getAllByLocation(locationId: String): List<TaskRecurrenceSession>

    @Query("SELECT task_recurrence_session_key FROM task_recurrence_session")
    abstract fun getAllKeys(): List<String>
}
