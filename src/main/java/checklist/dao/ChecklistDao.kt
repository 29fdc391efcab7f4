/*
 * Reads checklist rows scoped to one location: a single row by key, all rows, or just how many
 * there are.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.Checklist

@Dao
abstract class ChecklistDao : BaseDao2<Checklist> {
    @Query("SELECT * FROM checklist WHERE checklist_key = :checklistKey AND location_id = :locationId LIMIT 1")
    abstract fun findByKey(checklistKey: String, locationId: String): Checklist?

    @Query("SELECT * FROM checklist WHERE location_id = :locationId")
    abstract fun getAllByLocation(locationId: String): List<Checklist>

    /**
     * Counts in SQL without loading rows, and gives 0 when the location has no checklists.
     */
    @Query("SELECT COUNT(*) FROM checklist WHERE location_id = :locationId")
    abstract fun countByLocation(locationId: String): Int

    /**
     * Returns the same rows as getAllByLocation; SQLite matches the table name here without regard
     * to case.
     */
    @Query("SELECT * from Checklist WHERE location_id = :locationId")
    abstract fun getLocationChecklists(locationId: String): List<Checklist>
}
