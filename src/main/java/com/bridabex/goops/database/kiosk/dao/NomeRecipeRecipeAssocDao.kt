/*
 * Stores the recipe-to-recipe link rows that NomeRecipeDao walks in getAllAssignedRecipes and
 * joins in getRecipeRecipe.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeRecipeRecipeAssoc

@Dao
abstract class NomeRecipeRecipeAssocDao : BaseDao<NomeRecipeRecipeAssoc> {

    @Query("SELECT * FROM NomeRecipeRecipeAssoc")
    abstract fun findAll(): List<NomeRecipeRecipeAssoc>

    /**
     * Links sent again replace the stored rows with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeRecipeRecipeAssoc>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeRecipeRecipeAssoc)
}
