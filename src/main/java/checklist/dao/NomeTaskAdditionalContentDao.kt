/*
 * Finds the additional content row for one task in a location; with no LIMIT, Room returns the
 * first matching row, or null when none match.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.NomeTaskAdditionalContent

@Dao
abstract class NomeTaskAdditionalContentDao: BaseDao2<NomeTaskAdditionalContent> {
    @Query("SELECT * FROM nome_task_additional_content WHERE location_id = :locationId AND task_key = :taskKey")
    abstract fun findByTaskKey(locationId: String, taskKey: String): NomeTaskAdditionalContent?
}
