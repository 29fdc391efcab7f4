/*
 * Stores and lists NomeIngredientGroupTagAssoc rows. Both insert paths overwrite a row with a
 * clashing key, so inserting the same rows again leaves one copy of each.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeIngredientGroupTagAssoc

@Dao
abstract class NomeIngredientGroupTagAssocDao : BaseDao<NomeIngredientGroupTagAssoc> {

    /**
     * Runs inside a transaction and returns every row, with no filter on any column.
     */
    @Transaction
    @Query("SELECT * FROM NomeIngredientGroupTagAssoc")
    abstract fun findAll(): List<NomeIngredientGroupTagAssoc>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeIngredientGroupTagAssoc>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeIngredientGroupTagAssoc)
}
