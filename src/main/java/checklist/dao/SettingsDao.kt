/*
 * Room data access for Settings rows, looked up by Key within a location either once or as
 * LiveData that emits again when the table changes. It also has the same pending read by sync
 * state and bulk state update as the other DAOs here.
 */
package checklist.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.Settings

@Dao
abstract class SettingsDao : BaseDao2<Settings> {

    @Query("SELECT * FROM Settings WHERE SyncState = :syncState AND LocationID = :locationId")
    abstract fun getByLocationAndSyncState(syncState: Int, locationId: String): List<Settings>

    /**
     * Returns null when no row has this key at that location.
     */
    @Query("SELECT * FROM Settings WHERE Key = :key and LocationID = :locationId")
    abstract fun findByKey(key: String, locationId: String): Settings?

    @Query("SELECT * FROM Settings WHERE Key = :key and LocationID = :locationId")
    abstract fun observeByKey(key: String, locationId: String): LiveData<Settings?>

    fun getPendingByLocation(locationId: String) = getByLocationAndSyncState(1, locationId)

    @Query("UPDATE Settings SET SyncState = :newSyncState WHERE SyncState = :oldSyncState AND LocationID = :locationId")
    abstract fun updateSyncState(newSyncState: Int, oldSyncState: Int, locationId: String)
}
