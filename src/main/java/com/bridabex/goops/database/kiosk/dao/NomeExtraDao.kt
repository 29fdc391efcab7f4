/*
 * Reads NomeExtra rows and replaces them on sync. getExtras joins extras to NomeItemExtraAssoc for
 * one variant parent, keeps only rows where neither side is removed, adds the association's
 * isRequired flag, and orders them by the association's order column.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.database.kiosk.result.ImageResult
import com.bridabex.goops.database.kiosk.result.NomeExtraResult

@Dao
abstract class NomeExtraDao : BaseDao<NomeExtra> {

    @Query("SELECT * FROM NomeExtra")
    abstract fun findAll(): List<NomeExtra>

    /**
     * Returns null when no row has the given id.
     */
    @Transaction
    @Query("SELECT * FROM NomeExtra  WHERE id=:id")
    abstract fun getExtra(id: String): NomeExtra?

    @Transaction
    @Query("SELECT extra.*, extraItemAssoc.isRequired as isRequired FROM NomeExtra extra INNER JOIN NomeItemExtraAssoc extraItemAssoc ON extra.id=extraItemAssoc.extraId WHERE extraItemAssoc.variantParentId=:id AND extra.isRemoved=0 AND extraItemAssoc.isRemoved=0 GROUP BY extra.Id ORDER BY extraItemAssoc.`order` ASC ")
    abstract fun getExtras(id: String?): List<NomeExtraResult>

    /**
     * Returns only the image URLs of extras not flagged as removed.
     */
    @Transaction
    @Query("SELECT imageUrl FROM NomeExtra WHERE isRemoved=0")
    abstract fun getImages(): List<ImageResult>

    /**
     * Only ids with isRemoved exactly 1 are returned. Rows whose flag is NULL are excluded.
     */
    @Transaction
    @Query("Select id FROM NomeExtra WHERE isRemoved=1")
    abstract fun getRemovedItems(): List<String>

    /**
     * REPLACE means a synced extra with a stored id overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeExtra>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeExtra)
}
