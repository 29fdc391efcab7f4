/*
 * Declares the Room reads and replacing writes for the NomeNutritionalPanel table. Neither read
 * filters on isRemoved, so panels flagged as removed are still returned, both by the full list and
 * by the lookup by id.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeNutritionalPanel

/**
 * Rows of the NomeNutritionalPanel table. Synced rows replace the stored row with the same key.
 */
@Dao
abstract class NomeNutritionalPanelDao : BaseDao<NomeNutritionalPanel> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeNutritionalPanel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeNutritionalPanel>)

    @Query("SELECT * FROM NomeNutritionalPanel")
    abstract fun findAll(): List<NomeNutritionalPanel>

    @Query("SELECT * FROM NomeNutritionalPanel WHERE id = :id")
    abstract fun getNutritionalPanel(id: String?): NomeNutritionalPanel
}
