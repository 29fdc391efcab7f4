/*
 * Reads manager review rows, either observably for one checklist, review time and store, or by
 * key, and moves their sync_state in bulk within a location.
 */
package checklist.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.ManagerChecklistReview
import org.threeten.bp.LocalDateTime

@Dao
abstract class ManagerChecklistReviewDao: BaseDao2<ManagerChecklistReview> {
    /**
     * The LiveData emits again whenever Room sees this table change, and review_date must equal
     * the given LocalDateTime exactly.
     */
    @Query("""
        SELECT * FROM manager_checklist_review 
        WHERE checklist_key = :checklistKey
        AND review_date = :reviewDate
        AND store_number = :storeNumber
    """)
    abstract fun observeByChecklistDateAndStore(checklistKey: String, reviewDate: LocalDateTime, storeNumber: String): LiveData<List<ManagerChecklistReview>>

    /**
     * Looks up the row by key alone, across all locations; null when the key is absent.
     */
    @Query("SELECT * FROM manager_checklist_review WHERE manager_checklist_review_key = :key")
    abstract fun findByKey(key: String): ManagerChecklistReview?

    @Query("SELECT * FROM manager_checklist_review WHERE sync_state = :syncState AND location_id = :locationId")
    abstract fun findBySyncState(syncState: Int, locationId: String): List<ManagerChecklistReview>

    /**
     * Changes only rows of the location that are currently in fromSyncState, so passing the same
     * value for both states changes nothing.
     */
    @Query("UPDATE manager_checklist_review SET sync_state = :toSyncState WHERE sync_state = :fromSyncState AND location_id = :locationId")
    abstract fun updateSyncState(fromSyncState: Int, toSyncState: Int, locationId: String)

    fun getUnsynced(locationId: String) = findBySyncState(1, locationId)
}
