/*
 * Room access to thawing schedules: lookups by key, replace-on-conflict inserts, targeted writes
 * of start and completion times together with sync status, and queries that pick started or stale
 * schedules. The updates, deletes and sync queries match by key or status only and do not filter
 * by store.
 */
package com.bridabex.goops.database.interfaces.prepping

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule

@Dao
interface PreppingThawingScheduleDao {

    @Query("SELECT * FROM prepping_thawing_schedule WHERE key = :scheduleKey AND storeNumber = :storeNumber")
    fun getPreppingThawingSchedule(scheduleKey: String, storeNumber: String): PreppingThawingSchedule?

    @Query("SELECT * FROM prepping_thawing_schedule WHERE key = :key")
    fun fetchPreppingThawingScheduleByKey(key: String): PreppingThawingSchedule?

    @Query("SELECT * FROM prepping_thawing_schedule WHERE key = :scheduleKey AND storeNumber = :storeNumber")
    fun getPreppingThawingSchedules(scheduleKey: String, storeNumber: String): LiveData<PreppingThawingSchedule?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPreppingThawingSchedules(schedules: List<PreppingThawingSchedule>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPreppingThawingSchedule(schedule: PreppingThawingSchedule)

    /**
     * Setting key to the same :key leaves it unchanged. Only start time, updated time and sync
     * status are written, and a null startTime clears the start.
     */
    @Query("UPDATE prepping_thawing_schedule SET key=:key, startTimeLong = :startTime, updatedDateTime = :updatedTime, syncStatus = :newSyncStatus WHERE key = :key")
    fun updatePreppingThawingSchedule(key: String, updatedTime: Long, startTime: Long?, newSyncStatus: Int)

    @Query("SELECT * FROM prepping_thawing_schedule WHERE syncStatus != :syncStatus")
    fun fetchUnsyncedPreppingThawingSchedule(syncStatus: Int? = 0): List<PreppingThawingSchedule>

    @Query("UPDATE prepping_thawing_schedule SET syncStatus = :newSyncStatus WHERE syncStatus = :oldSync")
    fun updatePreppingThawingScheduleSync(oldSync: Int?, newSyncStatus: Int?): Int

    @Query("DELETE FROM prepping_thawing_schedule WHERE key IN(:keys)")
    fun deleteSchedulesByKeys(keys: List<String>?): Int

    @Query("SELECT * FROM prepping_thawing_schedule WHERE key IN(:keys)")
    fun fetchPreppingThawingSchedulesByKeys(keys: List<String>?): List<PreppingThawingSchedule>

    /**
     * A schedule counts as started when it belongs to another settings revision, has no completion
     * time, and has at least one row in prepping_thawing_item; that subquery looks at items of any
     * store. A NULL settingsRevisionKey fails the <> test, so the schedule is left out.
     */
    @Query("""
        SELECT * FROM prepping_thawing_schedule 
        WHERE settingsRevisionKey <> :excludedRevisionKey AND completedTimeLong IS NULL AND storeNumber = :storeNumber 
        AND key IN (SELECT scheduleKey FROM prepping_thawing_item)
    """
    )
    fun getStartedPreppingThawingSchedules(excludedRevisionKey: String, storeNumber: String): List<PreppingThawingSchedule>

    /**
     * Works like updatePreppingThawingSchedule but also writes completedTimeLong, so a null
     * endTime clears it.
     */
    @Query("UPDATE prepping_thawing_schedule SET key=:key, startTimeLong = :startTime, updatedDateTime = :updatedTime, completedTimeLong = :endTime, syncStatus = :newSyncStatus WHERE key = :key")
    fun updatePreppingThawingScheduleWithEndTime(key: String, updatedTime: Long, startTime: Long?, endTime: Long?, newSyncStatus: Int)

    /**
     * Returns keys of schedules without a completion time whose businessDateTime is below date.
     * The date is bound as text, so the comparison follows SQLite's rules for the stored value.
     */
    @Query("SELECT key FROM prepping_thawing_schedule WHERE businessDateTime < :date AND completedTimeLong IS NULL")
    fun getSchedulesBeforeDate(date: String): List<String>?
}
