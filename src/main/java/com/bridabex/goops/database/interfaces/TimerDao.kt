/*
 * Queries timers for one store, taking the store number from StoreManager on each call and falling
 * back to an empty string. A timer counts as active while its completion time differs from
 * TIMER_OFF_VALUE; some reads also compare that time with now. Sync status methods list and
 * bulk-move rows, and old rows are pruned by creation date across all stores.
 */
package com.bridabex.goops.database.interfaces

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.prepping.StoreManager
import com.bridabex.goops.database.entity.Timer
import com.bridabex.goops.subventory.SubWayApplication
import java.util.Date

@Dao
abstract class TimerDao : BaseDao<Timer> {
    /**
     * Returns rows flagged dismissed, whether or not their completion time is off.
     */
    @Query("SELECT * FROM ${Timer.TABLE_NAME} WHERE (${Timer.COLUMN_STORE_NUMBER} = :storeNumber AND ${Timer.COLUMN_TIMER_IS_DISMISSED} = 1)")
    abstract fun getDissmissableTimers(storeNumber: String = StoreManager.instance.getStoreNumber(SubWayApplication.getAppContext()) ?: ""): List<Timer>

    /**
     * Counts every non-off timer, including ones whose completion time has passed, and re-emits as
     * the table changes.
     */
    @Query("SELECT COUNT(${Timer.COLUMN_ID}) FROM ${Timer.TABLE_NAME} WHERE ${Timer.COLUMN_TIMER_COMPLETION_TIME} != ${Timer.TIMER_OFF_VALUE} AND ${Timer.COLUMN_STORE_NUMBER} = :storeNumber")
    abstract fun getRunningCount(storeNumber: String = StoreManager.instance.getStoreNumber(SubWayApplication.getAppContext()) ?: ""): LiveData<Int>

    /**
     * Adds completion > now: a timer completing at 10:05 is included at 10:00 but not at 10:06,
     * while getRunningCount still counts it.
     */
    @Query("SELECT * FROM ${Timer.TABLE_NAME} WHERE (${Timer.COLUMN_TIMER_COMPLETION_TIME} != ${Timer.TIMER_OFF_VALUE} AND ${Timer.COLUMN_TIMER_COMPLETION_TIME} > :now AND ${Timer.COLUMN_STORE_NUMBER} = :storeNumber)")
    abstract fun getRunningTimers(now: Date = Date(), storeNumber: String = StoreManager.instance.getStoreNumber(SubWayApplication.getAppContext()) ?: ""): List<Timer>

    /**
     * The now bound caps the range: from 9:00 to 11:00 at now 10:00 returns only timers completing
     * between 9:00 and 10:00.
     */
    @Query("SELECT * FROM ${Timer.TABLE_NAME} WHERE (${Timer.COLUMN_TIMER_COMPLETION_TIME} >= :fromDate AND ${Timer.COLUMN_TIMER_COMPLETION_TIME} <= :toDate AND ${Timer.COLUMN_TIMER_COMPLETION_TIME} <= :now AND ${Timer.COLUMN_STORE_NUMBER} = :storeNumber)")
    abstract fun getTimersInPeriod(fromDate: Date, toDate: Date, now: Date = Date(), storeNumber: String = StoreManager.instance.getStoreNumber(SubWayApplication.getAppContext()) ?: ""): List<Timer>

    @Query("SELECT * FROM " + Timer.TABLE_NAME + " WHERE " + Timer.COLUMN_ID + " = :id AND " + Timer.COLUMN_STORE_NUMBER + " = :storeNumber LIMIT 1")
    abstract fun get(id: String?, storeNumber: String = StoreManager.instance.getStoreNumber(SubWayApplication.getAppContext()) ?: ""): Timer?

    @Query("SELECT * FROM ${Timer.TABLE_NAME} WHERE (${Timer.COLUMN_STORE_NUMBER} = :storeNumber AND ${Timer.COLUMN_TIMER_COMPLETION_TIME} != ${Timer.TIMER_OFF_VALUE})")
    abstract fun getNonFinishedTimers(storeNumber: String = StoreManager.instance.getStoreNumber(SubWayApplication.getAppContext()) ?: ""): List<Timer>

    /**
     * Yields 1 when any non-off timer in the store is flagged dismissed, which Room maps to true.
     */
    @Query("SELECT CASE WHEN (EXISTS (SELECT 1 FROM " + Timer.TABLE_NAME + " WHERE ${Timer.COLUMN_TIMER_COMPLETION_TIME} != ${Timer.TIMER_OFF_VALUE} AND ${Timer.COLUMN_STORE_NUMBER} = :storeNumber AND ${Timer.COLUMN_TIMER_IS_DISMISSED} = 1)) THEN 1 ELSE 0 END")
    abstract fun getHasDismissed(storeNumber: String = StoreManager.instance.getStoreNumber(SubWayApplication.getAppContext()) ?: ""): Boolean

    /**
     * Defaults to status 0; unlike the update below, this read is filtered by store.
     */
    @Query("SELECT * FROM " + Timer.TABLE_NAME + " WHERE " + Timer.COLUMN_STATUS + " = :syncStatus AND " + Timer.COLUMN_STORE_NUMBER + " = :storeNumber")
    abstract fun getUnsyncedTimers(syncStatus: Int? = 0, storeNumber: String = StoreManager.instance.getStoreNumber(SubWayApplication.getAppContext()) ?: ""): List<Timer>

    /**
     * Applies to rows of every store and returns the number changed.
     */
    @Query("UPDATE " + Timer.TABLE_NAME + " SET " + Timer.COLUMN_STATUS + " = :newSyncStatus WHERE " + Timer.COLUMN_STATUS + " = :oldSync")
    abstract fun updateTimerArraySync(oldSync: Int?, newSyncStatus: Int?): Int

    /**
     * Matches templateId against the assigned-item column and returns the newest row by creation
     * date, or null.
     */
    @Query("SELECT * FROM " + Timer.TABLE_NAME + " WHERE " + Timer.COLUMN_TIMER_ASSIGNED_ITEM_PK + " = :templateId AND " + Timer.COLUMN_STORE_NUMBER + " = :storeNumber ORDER BY " + Timer.COLUMN_DATE_CREATED + " DESC LIMIT 1")
    abstract fun getLastTimer(templateId: String, storeNumber: String = StoreManager.instance.getStoreNumber(SubWayApplication.getAppContext()) ?: ""): Timer?

    @Query("DELETE FROM " + Timer.TABLE_NAME + " WHERE " + Timer.COLUMN_DATE_CREATED + " < :date")
    abstract fun deleteTimerBeforeDate(date: Long): Int
}
