/*
 * Room access to menus. Lookups by id or by store skip soft-removed rows, findAll returns every
 * row including removed ones, and inserts replace any stored row with a conflicting key.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeMenu

@Dao
abstract class NomeMenuDao : BaseDao<NomeMenu> {

    @Query("SELECT * FROM NomeMenu")
    abstract fun findAll(): List<NomeMenu>

    /**
     * Returns null when no live menu has this id.
     */
    @Transaction
    @Query("SELECT * FROM NomeMenu Where id=:id AND isRemoved=0")
    abstract fun getMenuById(id: String): NomeMenu?

    @Transaction
    @Query("SELECT * FROM NomeMenu Where storeNumber=:storeNumber AND isRemoved=0")
    abstract fun getMenus(storeNumber: String): List<NomeMenu>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeMenu>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeMenu)
}
