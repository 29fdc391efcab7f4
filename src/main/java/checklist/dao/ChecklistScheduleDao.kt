/*
 * Reads checklist schedule rows for a location, either all of them or only those of one checklist;
 * both give an empty list when nothing matches.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.ChecklistSchedule

@Dao
abstract class ChecklistScheduleDao: BaseDao2<ChecklistSchedule> {
    @Query("SELECT * FROM checklist_schedule WHERE location_id = :locationId")
    abstract fun getAllByLocation(locationId: String): List<ChecklistSchedule>

    @Query("SELECT * FROM checklist_schedule WHERE checklist_key = :checklistKey AND location_id = :locationId")
    abstract fun findByChecklistKey(checklistKey: String, locationId: String): List<ChecklistSchedule>
}
