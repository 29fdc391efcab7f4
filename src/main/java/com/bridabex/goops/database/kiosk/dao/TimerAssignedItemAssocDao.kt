/*
 * Stores timer-to-item association rows and finds them by id or by timer and item keys. The key
 * lookups skip rows flagged isRemoved and return at most one row. Because variantParentId is
 * compared with =, a row whose variantParentId is NULL is never found by the three-key lookup.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.TimerAssignedItemAssoc

@Dao
abstract class TimerAssignedItemAssocDao : BaseDao<TimerAssignedItemAssoc> {

    /**
     * Removes the row itself rather than setting isRemoved.
     */
    @Query("DELETE FROM TimerAssignedItemAssoc WHERE `id` = :id")
    abstract fun deleteTimerAssignedItemAssoc(id: String)

    /**
     * Returns every row, flagged ones included.
     */
    @Transaction
    @Query("SELECT * FROM TimerAssignedItemAssoc")
    abstract fun findAll(): List<TimerAssignedItemAssoc>

    /**
     * Unlike the key lookups, this returns the row even when it is flagged removed.
     */
    @Query("SELECT * FROM TimerAssignedItemAssoc WHERE `id` = :id")
    abstract fun getTimerAssignedItemAssocById(id: String): TimerAssignedItemAssoc?

    @Query("SELECT * FROM TimerAssignedItemAssoc WHERE `timerKey` = :timerKey AND `itemKey` = :itemKey AND `variantParentId` = :variantParentId AND `isRemoved` = 0 LIMIT 1")
    abstract fun getTimerAssignedItemAssocByKeys(timerKey: String, itemKey: String, variantParentId: String): TimerAssignedItemAssoc?

    @Query("SELECT * FROM TimerAssignedItemAssoc WHERE `timerKey` = :timerKey AND `isRemoved` = 0 LIMIT 1")
    abstract fun getTimerItemAssocByTimer(timerKey: String): TimerAssignedItemAssoc?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard TimerAssignedItemAssoc>)

    /**
     * A row with a key already stored replaces the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: TimerAssignedItemAssoc)
}
