/*
 * Stores NomeRecipeIngredientAssoc rows and reads back the whole table, flagged rows included.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeRecipeIngredientAssoc

@Dao
abstract class NomeRecipeIngredientAssocDao : BaseDao<NomeRecipeIngredientAssoc> {

    @Query("SELECT * FROM NomeRecipeIngredientAssoc")
    abstract fun findAll(): List<NomeRecipeIngredientAssoc>

    /**
     * A row whose key is already stored replaces the old one rather than raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeRecipeIngredientAssoc>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeRecipeIngredientAssoc)
}
