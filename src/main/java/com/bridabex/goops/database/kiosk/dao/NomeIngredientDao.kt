/*
 * Reads and writes NomeIngredient rows through Room. It returns all rows, the image URLs of rows
 * not flagged removed, and the ids of rows flagged removed. Both insert paths overwrite any stored
 * row that shares the new row's key.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeIngredient
import com.bridabex.goops.database.kiosk.result.ImageResult

@Dao
abstract class NomeIngredientDao : BaseDao<NomeIngredient> {

    @Query("SELECT * FROM NomeIngredient")
    abstract fun findAll(): List<NomeIngredient>

    /**
     * Only rows with isRemoved=0 appear, and each result holds just the id and imageUrl columns.
     */
    @Transaction
    @Query("SELECT id,imageUrl FROM NomeIngredient WHERE isRemoved=0")
    abstract fun getImages(): List<ImageResult>

    /**
     * Returns the rows flagged isRemoved=1 as plain id strings, with no other columns.
     */
    @Transaction
    @Query("Select id FROM NomeIngredient WHERE isRemoved=1")
    abstract fun getRemovedItems(): List<String>

    /**
     * With REPLACE, SQLite deletes a row whose key clashes and writes the new one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeIngredient>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeIngredient)
}
