/*
 * Lists every NomeExtraGroupTagAssoc row and stores synced rows.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeExtraGroupTagAssoc

@Dao
abstract class NomeExtraGroupTagAssocDao : BaseDao<NomeExtraGroupTagAssoc> {

    @Transaction
    @Query("SELECT * FROM NomeExtraGroupTagAssoc")
    abstract fun findAll(): List<NomeExtraGroupTagAssoc>

    /**
     * With REPLACE, a row whose key is already stored is overwritten rather than failing the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeExtraGroupTagAssoc>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeExtraGroupTagAssoc)
}
