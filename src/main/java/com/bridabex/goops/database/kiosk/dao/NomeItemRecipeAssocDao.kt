/*
 * Reads and writes NomeItemRecipeAssoc rows. It returns all rows, a page of rows, the first live
 * recipe link of an item, a count of them, or rows picked by id. Inserts replace rows with
 * clashing keys.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeItemRecipeAssoc

@Dao
abstract class NomeItemRecipeAssocDao : BaseDao<NomeItemRecipeAssoc> {

    @Query("SELECT * FROM NomeItemRecipeAssoc")
    abstract fun findAll(): List<NomeItemRecipeAssoc>

    /**
     * Has no ORDER BY, so pages follow SQLite's scan order. For example, limit 50 with offset 100
     * returns up to rows 101 to 150 of that order.
     */
    @Query("SELECT * FROM NomeItemRecipeAssoc LIMIT :limit OFFSET :offset")
    abstract fun findAllLimitOffset(limit: Int, offset: Int): List<NomeItemRecipeAssoc>

    /**
     * LIMIT 1 with no ORDER BY means that, when an item has several live recipe links, which one
     * is returned is not fixed. No link gives null.
     */
    @Transaction
    @Query("SELECT * FROM NomeItemRecipeAssoc WHERE itemId = :itemId AND isRemoved = 0 LIMIT 1")
    abstract fun getItemRecipe(itemId: String): NomeItemRecipeAssoc?

    @Transaction
    @Query("SELECT Count(*) FROM NomeItemRecipeAssoc WHERE itemId = :itemId AND isRemoved=0")
    abstract fun getItemRecipeCount(itemId: String?): Int?

    @Query("SELECT * FROM NomeItemRecipeAssoc WHERE (id) IN (:ids)")
    abstract fun getNomeItemRecipeAssocFromIds(ids: List<String>): List<NomeItemRecipeAssoc>

    /**
     * REPLACE deletes a stored row with a clashing key and writes the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeItemRecipeAssoc>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeItemRecipeAssoc)
}
