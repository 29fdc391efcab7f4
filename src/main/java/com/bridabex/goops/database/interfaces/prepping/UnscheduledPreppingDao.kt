/*
 * Room access to unscheduled prepping sessions of a store: lookups by key in direct and LiveData
 * form, splits by settings revision, replace-on-conflict saves, a sync-status pair, and a query
 * for stale keys.
 */
package com.bridabex.goops.database.interfaces.prepping

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.entity.sync.UnscheduledPrepping

@Dao
interface UnscheduledPreppingDao {

    @Query("SELECT * FROM unscheduled_prepping WHERE key = :scheduleKey AND storeNumber = :storeNumber")
    fun getUnscheduledPreppingByKeySync(scheduleKey: String, storeNumber: String): UnscheduledPrepping?

    @Query("SELECT * FROM unscheduled_prepping WHERE key = :scheduleKey AND storeNumber = :storeNumber")
    fun getUnscheduledPreppingByKey(scheduleKey: String, storeNumber: String): LiveData<UnscheduledPrepping?>

    /**
     * Returns the store's sessions tied to the given revision; fetchUnscheduledNotByRevision
     * returns the store's other sessions.
     */
    @Query("SELECT * FROM unscheduled_prepping WHERE storeNumber = :storeNumber AND settingsRevisionKey = :revisionKey")
    fun fetchUnscheduledByRevision(storeNumber: String, revisionKey: String): List<UnscheduledPrepping>?

    @Query("SELECT * FROM unscheduled_prepping WHERE storeNumber = :storeNumber AND settingsRevisionKey <> :revisionKey")
    fun fetchUnscheduledNotByRevision(storeNumber: String, revisionKey: String): List<UnscheduledPrepping>?

    @Query("SELECT * FROM unscheduled_prepping WHERE syncStatus != :syncStatus")
    fun fetchUnsyncedUnscheduledPrepping(syncStatus: Int? = 0): List<UnscheduledPrepping>?

    @Query("UPDATE unscheduled_prepping SET syncStatus = :newSyncStatus WHERE syncStatus = :oldSync")
    fun updateUnscheduledPreppingSync(oldSync: Int?, newSyncStatus: Int?): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUnscheduledInStorage(unscheduled: UnscheduledPrepping)

    /**
     * List overload of saveUnscheduledInStorage; each row whose key already exists is replaced
     * whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUnscheduledInStorage(unscheduled: List<UnscheduledPrepping>)

    /**
     * Rewrites the revision, update time and sync status of one session by key, in any store, and
     * returns the number of rows changed; a null key matches nothing.
     */
    @Query("UPDATE unscheduled_prepping SET settingsRevisionKey=:revisionKey, updatedDateTime = :updateDate, syncStatus = :syncStatus WHERE key = :key")
    fun updateUnscheduledPreppingItem(syncStatus: Int?, updateDate: Long?, revisionKey: String, key: String?): Int

    @Query("SELECT * FROM unscheduled_prepping where key IN (:scheduleKey)")
    fun getUnscheduledPreppingsByKeys(scheduleKey: List<String>): List<UnscheduledPrepping>

    /**
     * Returns keys of sessions older than date that have no item rows at all. If any item has a
     * NULL scheduleKey, NOT IN is never true and the list is empty. Unlike getSchedulesBeforeDate,
     * date here is a Long.
     */
    @Query("""
        SELECT key FROM unscheduled_prepping WHERE businessDateTime < :date 
        AND key NOT IN (SELECT scheduleKey FROM prepping_thawing_item)
    """)
    fun getUnscheduledKeysBeforeDate(date: Long): List<String>
}
