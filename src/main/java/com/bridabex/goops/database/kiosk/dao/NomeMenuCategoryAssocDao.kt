/*
 * Room access to menu-category association rows: reads all of them, removed ones included, and
 * inserts single rows or lists, replacing any stored row with a conflicting key.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeMenuCategoryAssoc

@Dao
abstract class NomeMenuCategoryAssocDao : BaseDao<NomeMenuCategoryAssoc> {

    @Query("SELECT * FROM NomeMenuCategoryAssoc")
    abstract fun findAll(): List<NomeMenuCategoryAssoc>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeMenuCategoryAssoc>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeMenuCategoryAssoc)
}
