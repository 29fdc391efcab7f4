/*
 * Room data access for BrandTimerMenuItemAssoc rows: bulk delete and single lookup by
 * brandTimerTemplateId, a full read, and inserts that replace rows on key conflict.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.BrandTimerMenuItemAssoc

@Dao
abstract class BrandTimerMenuItemAssocDao : BaseDao<BrandTimerMenuItemAssoc> {

    /**
     * Removes every row of the template, not only the first; a template with no rows deletes
     * nothing.
     */
    @Query("DELETE FROM BrandTimerMenuItemAssoc WHERE `brandTimerTemplateId` = :templateId")
    abstract fun deleteAllBrandTimers(templateId: String)

    @Transaction
    @Query("SELECT * FROM BrandTimerMenuItemAssoc")
    abstract fun findAll(): List<BrandTimerMenuItemAssoc>

    /**
     * Without ORDER BY, LIMIT 1 returns whichever matching row SQLite yields first, or null when
     * the template has none.
     */
    @Query("SELECT * FROM BrandTimerMenuItemAssoc WHERE `brandTimerTemplateId` = :templateId LIMIT 1")
    abstract fun getBrandTimer(templateId: String): BrandTimerMenuItemAssoc?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard BrandTimerMenuItemAssoc>)

    /**
     * REPLACE drops a row with the same primary key or unique value and inserts the new one, so
     * inserting an existing key overwrites it instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: BrandTimerMenuItemAssoc)
}
