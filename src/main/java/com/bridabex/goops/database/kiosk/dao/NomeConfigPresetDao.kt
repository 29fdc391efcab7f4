package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeConfigPreset

/**
 * Rows of the NomeConfigPreset table. Synced rows replace the stored row with the same key.
 */
@Dao
abstract class NomeConfigPresetDao : BaseDao<NomeConfigPreset> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeConfigPreset)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeConfigPreset>)

    @Query("SELECT * FROM NomeConfigPreset")
    abstract fun findAll(): List<NomeConfigPreset>

    /** Presets changed on this device and being sent to the portal (syncStatus 2 by default). */
    @Query("SELECT * FROM NomeConfigPreset WHERE syncStatus = :syncStatus")
    abstract fun fetchSyncingConfigPresets(syncStatus: Int? = 2): List<NomeConfigPreset>

    @Query("UPDATE NomeConfigPreset SET syncStatus = :newState WHERE syncStatus = :oldState")
    abstract fun updateConfigPresetSyncState(oldState: Int?, newState: Int?)
}
