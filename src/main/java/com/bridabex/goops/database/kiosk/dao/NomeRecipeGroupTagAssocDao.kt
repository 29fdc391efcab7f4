/*
 * Stores NomeRecipeGroupTagAssoc rows and reads back the whole table with no filter.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeRecipeGroupTagAssoc

@Dao
abstract class NomeRecipeGroupTagAssocDao : BaseDao<NomeRecipeGroupTagAssoc> {

    @Transaction
    @Query("SELECT * FROM NomeRecipeGroupTagAssoc")
    abstract fun findAll(): List<NomeRecipeGroupTagAssoc>

    /**
     * A row whose key is already stored replaces the old one instead of failing, so the same list
     * can be inserted again without a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeRecipeGroupTagAssoc>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeRecipeGroupTagAssoc)
}
