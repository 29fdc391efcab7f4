/*
 * Selects and bulk-updates file rows by sync_state within a location, and looks them up by key.
 */
package checklist.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.checklist.persistence.database.entity.File

@Dao
abstract class FileDao: BaseDao2<File> {
    @Query("SELECT * FROM file WHERE sync_state = :syncState AND location_id = :locationId")
    abstract fun findBySyncState(syncState: Int, locationId: String): List<File>

    @Query("UPDATE file SET sync_state = :toSyncState WHERE sync_state = :fromSyncState AND location_id = :locationId")
    abstract fun updateSyncState(fromSyncState: Int, toSyncState: Int, locationId: String)

    /**
     * Shorthand for findBySyncState with the literal 1.
     */
    fun getUnsynced(locationId: String) = findBySyncState(1, locationId)

    /**
     * Reads the keys from every location, since this query has no location filter.
     */
    @Query("SELECT file_key FROM file")
    abstract fun getAllKeys(): List<String>

    /**
     * Gives null when the key exists only under another location.
     */
    @Query("SELECT * FROM file WHERE file_key = :key AND location_id = :locationId LIMIT 1")
    abstract fun findByKey(key: String, locationId: String): File?
}
