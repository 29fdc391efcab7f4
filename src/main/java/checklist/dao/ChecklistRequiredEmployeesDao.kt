/*
 * Reads required-employee rows for a checklist, either as observable results for one store and
 * execution time or by key, and moves their sync_state in bulk within a location.
 */
package checklist.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.ChecklistRequiredEmployees
import org.threeten.bp.LocalDateTime

@Dao
abstract class ChecklistRequiredEmployeesDao: BaseDao2<ChecklistRequiredEmployees> {
    /**
     * Room returns LiveData that reruns this query and emits a new list whenever the table
     * changes; execution_date must equal the given LocalDateTime exactly.
     */
    @Query("""
        SELECT * FROM checklist_required_employees 
        WHERE checklist_key = :checklistKey
        AND store_number = :storeNumber
        AND execution_date = :executionDate
    """)
    abstract fun observeByChecklistStoreAndDate(checklistKey: String, storeNumber: String, executionDate: LocalDateTime): LiveData<List<ChecklistRequiredEmployees>>

    /**
     * Room expands the list into one bind parameter per key, and an empty list matches no rows;
     * this lookup has no location filter.
     */
    @Query("SELECT * FROM checklist_required_employees WHERE checklist_required_employees_key IN (:keys)")
    abstract fun findByKeys(keys: List<String>): List<ChecklistRequiredEmployees>

    @Query("SELECT * FROM checklist_required_employees WHERE sync_state = :syncState AND location_id = :locationId")
    abstract fun findBySyncState(syncState: Int, locationId: String): List<ChecklistRequiredEmployees>

    @Query("UPDATE checklist_required_employees SET sync_state = :toSyncState WHERE sync_state = :fromSyncState AND location_id = :locationId")
    abstract fun updateSyncState(fromSyncState: Int, toSyncState: Int, locationId: String)

    fun getUnsynced(locationId: String) = findBySyncState(1, locationId)
}
