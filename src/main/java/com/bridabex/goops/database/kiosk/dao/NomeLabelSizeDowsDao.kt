/*
 * Room queries over label size rows, split by their isRemoved flag and their isDownloaded value,
 * with inserts that replace any row with a conflicting key.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeLabelSizeDows

@Dao
abstract class NomeLabelSizeDowsDao : BaseDao<NomeLabelSizeDows> {

    @Transaction
    @Query("SELECT * FROM NomeLabelSizeDows WHERE isRemoved = 0")
    abstract fun findAll(): List<NomeLabelSizeDows>

    /**
     * Returns live rows whose isDownloaded is null or any value but 7. The null needs its own test
     * because NULL != 7 is not true in SQL.
     */
    @Transaction
    @Query("SELECT * FROM NomeLabelSizeDows WHERE isRemoved = 0 AND (isDownloaded is NULL OR isDownloaded != 7)")
    abstract fun getAllLabelSizesDowsNotDownloaded(): List<NomeLabelSizeDows>

    /**
     * Returns removed rows whose isDownloaded is above zero. A null or 0 value keeps the row out.
     */
    @Transaction
    @Query("SELECT * FROM NomeLabelSizeDows WHERE isRemoved = 1 AND (isDownloaded is NOT NULL AND isDownloaded > 0)")
    abstract fun getAllRemovedAndDownloadedDows(): List<NomeLabelSizeDows>

    @Transaction
    @Query("SELECT * FROM NomeLabelSizeDows WHERE isRemoved = 0 AND labelSizeId=:id")
    abstract fun getLabelSizeDowsById(id: String?): NomeLabelSizeDows?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeLabelSizeDows>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeLabelSizeDows)
}
