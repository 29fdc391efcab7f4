package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeMenuItemAssoc

/**
 * Rows of the NomeMenuItemAssoc table. Synced rows replace the stored row with the same key.
 */
@Dao
abstract class NomeMenuItemAssocDao : BaseDao<NomeMenuItemAssoc> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeMenuItemAssoc)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeMenuItemAssoc>)

    @Query("SELECT * FROM NomeMenuItemAssoc")
    abstract fun findAll(): List<NomeMenuItemAssoc>

    /** The placement (with its price) of an item variant on a menu. */
    @Query("SELECT * FROM NomeMenuItemAssoc WHERE menuId = :menuId AND itemId = :itemId AND variantParentId = :variantParentId AND isRemoved = 0 LIMIT 1")
    abstract fun getNomeItemPrice(menuId: String?, itemId: String?, variantParentId: String?): NomeMenuItemAssoc?
}
