/*
 * Room access to prepping thawing items, identified by schedule key, inventory key and store
 * number. Lookups come as LiveData for observers and as Sync twins for direct reads. Aggregate
 * queries roll items up per schedule into PreppingThawingScheduleCount through RxJava Maybe, and
 * another finds the schedule most recently active in a time window. Inserts replace on conflict,
 * and sync-status handling and deletion by schedule keys complete the set.
 */
package com.bridabex.goops.database.interfaces.prepping

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.entity.PreppingThawingScheduleCount
import io.reactivex.Maybe

@Dao
interface PreppingThawingItemDao {

    /**
     * count(*) always yields one row, so the result is the number of items with this itemKey in
     * the store, 0 when there are none; LIMIT 1 has no effect.
     */
    @Query("SELECT count(*) FROM prepping_thawing_item WHERE storeNumber = :storeNumber AND itemKey = :itemKey LIMIT 1")
    fun checkCompletedTimeLong(itemKey: String, storeNumber: String): Int?

    @Query("SELECT * FROM prepping_thawing_item WHERE scheduleKey = :scheduleKey AND inventoryKey = :inventoryKey AND storeNumber = :storeNumber")
    fun getPreppingThawingItem(scheduleKey: String, inventoryKey: String, storeNumber: String): LiveData<PreppingThawingItem?>

    /**
     * Direct-read twin of getPreppingThawingItem with the identical filter.
     */
    @Query("SELECT * FROM prepping_thawing_item WHERE scheduleKey = :scheduleKey AND inventoryKey = :inventoryKey AND storeNumber = :storeNumber")
    fun getPreppingThawingItemSync(scheduleKey: String, inventoryKey: String, storeNumber: String): PreppingThawingItem?

    @Query("SELECT * FROM prepping_thawing_item WHERE scheduleKey = :scheduleKey AND inventoryKey IN (:inventoryKeys) AND storeNumber = :storeNumber")
    fun getUnscheduledPreppingThawingItems(scheduleKey: String, inventoryKeys: List<String>, storeNumber: String): LiveData<List<PreppingThawingItem>>

    @Query("SELECT * FROM prepping_thawing_item WHERE scheduleKey = :scheduleKey AND inventoryKey = :inventoryKey AND storeNumber = :storeNumber")
    fun getUnscheduledPreppingThawingItem(scheduleKey: String, inventoryKey: String, storeNumber: String): LiveData<PreppingThawingItem?>

    @Query("SELECT * FROM prepping_thawing_item WHERE scheduleKey = :scheduleKey AND inventoryKey = :inventoryKey AND storeNumber = :storeNumber")
    fun getUnscheduledPreppingThawingItemSync(scheduleKey: String, inventoryKey: String, storeNumber: String): PreppingThawingItem?

    @Query("SELECT * FROM prepping_thawing_item WHERE scheduleKey IN(:scheduleKey) AND storeNumber = :storeNumber")
    fun getAllPreppingThawingItems(scheduleKey: List<String>, storeNumber: String): List<PreppingThawingItem>

    @Query("SELECT * FROM prepping_thawing_item WHERE scheduleKey = :scheduleKey AND storeNumber = :storeNumber")
    fun getAllPreppingThawingItem(scheduleKey: String, storeNumber: String): List<PreppingThawingItem>

    /**
     * keys is a single schedule key compared with =; only inventoryKeys is a list.
     */
    @Query("SELECT * FROM prepping_thawing_item WHERE storeNumber = :storeNumber AND inventoryKey IN (:inventoryKeys) AND scheduleKey  = :keys")
    fun getPreppingItemsByKeys(keys: String, inventoryKeys: List<String>, storeNumber: String): LiveData<List<PreppingThawingItem>>

    @Query("SELECT * FROM prepping_thawing_item WHERE storeNumber = :storeNumber AND inventoryKey IN (:inventoryKeys) AND scheduleKey  = :keys")
    fun getPreppingItemsByKeysSync(keys: String, inventoryKeys: List<String>, storeNumber: String): List<PreppingThawingItem>

    /**
     * Takes at most 50 rows of the whole table, across stores, with no filter or ordering.
     */
    @Query("SELECT * FROM prepping_thawing_item LIMIT 50")
    fun getPreppingItemsByKeys(): List<PreppingThawingItem>

    /**
     * Groups the store's items by schedule. COUNT(inventoryKey) skips NULL keys, and each SUM
     * wraps its column in COALESCE so a missing value adds 0. MIN(completedTimeLong) ignores
     * NULLs: one item completed at 500 and one not completed give 500, and only an all-NULL group
     * gives NULL. assignedToId and assignedTo are not grouped, so SQLite takes them from one row
     * of the group.
     */
    @Query("SELECT COUNT(inventoryKey) as count, scheduleKey, " +
            "assignedToId, assignedTo, " +
            "SUM(COALESCE(wasted, 0)) as wasted, " +
            "SUM(COALESCE(foh, 0)) as foh, " +
            "SUM(COALESCE(boh, 0)) as boh, " +
            "SUM(COALESCE(par, 0)) as par, " +
            "SUM(COALESCE(prepping, 0)) as prepping, " +
            "MIN(completedTimeLong) as completedTimeLong " +
            "FROM prepping_thawing_item " +
            "WHERE scheduleKey  IN (:scheduleKeys) AND storeNumber = :storeNumber GROUP BY scheduleKey")
    fun getPreppingThawingCount(scheduleKeys: List<String>, storeNumber: String): Maybe<List<PreppingThawingScheduleCount>>

    /**
     * Same grouping as getPreppingThawingCount, with only the count and the earliest completion
     * filled.
     */
    @Query("SELECT COUNT(inventoryKey) as count, scheduleKey,  " +
            "MIN(completedTimeLong) as completedTimeLong " +
            "FROM prepping_thawing_item " +
            "WHERE scheduleKey IN (:scheduleKeys)  AND storeNumber = :storeNumber " +
            "GROUP BY scheduleKey")
    fun getUnscheduledPreppingThawingCount(scheduleKeys: List<String>, storeNumber: String): Maybe<List<PreppingThawingScheduleCount>>

    /**
     * Keeps the store's items created in [startOfDay, endOfDay), groups them by schedule, sorts
     * the groups by their latest creation time and keeps one. The result is the scheduleKey whose
     * newest item was created last in that window.
     */
    @Query("SELECT scheduleKey, MAX(createdDateTime) as createdDateTime, MIN(completedTimeLong) AS completedTimeLong FROM prepping_thawing_item WHERE createdDateTime >= :startOfDay AND createdDateTime < :endOfDay  AND storeNumber = :storeNumber GROUP BY scheduleKey ORDER BY createdDateTime DESC LIMIT 1")
    fun getActivePreppingSession(startOfDay: Long, endOfDay: Long, storeNumber: String): Maybe<String?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPreppingThawingItems(item: List<PreppingThawingItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPreppingThawingItem(item: PreppingThawingItem)

    /**
     * Reads unsynced items of every store; the != test also skips rows whose status is NULL.
     */
    @Query("SELECT * FROM prepping_thawing_item WHERE syncStatus != :syncStatus")
    fun fetchUnsyncedPreppingThawingItem(syncStatus: Int? = 0): List<PreppingThawingItem>?

    @Query("SELECT * FROM prepping_thawing_item WHERE storeNumber = :storeNumber AND syncStatus != 0 AND scheduleKey IN (:scheduleKeys)")
    fun fetchUnsyncedPreppingThawingItemForScheduleKeys(storeNumber: String, scheduleKeys: List<String>?): List<PreppingThawingItem>

    /**
     * Moves every row in all stores from oldSync to newSyncStatus and returns the count.
     */
    @Query("UPDATE prepping_thawing_item SET syncStatus = :newSyncStatus WHERE syncStatus = :oldSync")
    fun updatePreppingThawingItemSync(oldSync: Int?, newSyncStatus: Int?): Int

    /**
     * Removes the store's items whose scheduleKey appears in either list, so scheduled and
     * unscheduled sessions are cleared in one statement; returns the number deleted.
     */
    @Query("DELETE FROM prepping_thawing_item WHERE storeNumber = :storeNumber AND (scheduleKey IN(:scheduleKey) OR scheduleKey IN(:unscheduledKeys))")
    fun deletePreppingThawingItems(scheduleKey: List<String>, unscheduledKeys: List<String>, storeNumber: String): Int
}
