/*
 * Stores and lists NomeItemGroupTagAssoc rows. The full read runs inside a transaction, and both
 * insert paths replace a row with a clashing key rather than failing.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeItemGroupTagAssoc

@Dao
abstract class NomeItemGroupTagAssocDao : BaseDao<NomeItemGroupTagAssoc> {

    /**
     * Returns every row with no filter, so any row flagged removed is included.
     */
    @Transaction
    @Query("SELECT * FROM NomeItemGroupTagAssoc")
    abstract fun findAll(): List<NomeItemGroupTagAssoc>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeItemGroupTagAssoc>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeItemGroupTagAssoc)
}
