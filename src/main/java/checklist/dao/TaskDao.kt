/*
 * Reads task rows for a location, one by key, all of them, or those belonging to a set of
 * checklists.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.Task

@Dao
abstract class TaskDao: BaseDao2<Task> {
    @Query("SELECT * FROM task WHERE location_id = :locationId")
    abstract fun getAllByLocation(locationId: String): List<Task>

    /**
     * Reads the keys from every location, because this query has no location filter.
     */
    @Query("SELECT task_key FROM task")
    abstract fun getAllKeys(): List<String>

    /**
     * LIMIT 1 with a nullable return: gives null when the task key is not in this location.
     */
    @Query("SELECT * FROM task WHERE task_key = :taskKey AND location_id = :locationId LIMIT 1")
    abstract fun findByKey(taskKey: String, locationId: String): Task?

    @Query("SELECT * FROM task WHERE checklist_key IN (:checklistKeys) AND location_id = :locationId")
    abstract fun findByChecklistKeys(checklistKeys: List<String>, locationId: String): List<Task>
}
