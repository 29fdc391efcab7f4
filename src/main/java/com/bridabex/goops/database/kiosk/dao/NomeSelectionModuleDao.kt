package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeSelectionModule

/**
 * Rows of the NomeSelectionModule table. Synced rows replace the stored row with the same key.
 */
@Dao
abstract class NomeSelectionModuleDao : BaseDao<NomeSelectionModule> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeSelectionModule)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeSelectionModule>)

    @Query("SELECT * FROM NomeSelectionModule")
    abstract fun findAll(): List<NomeSelectionModule>

    /** Selections changed on this device and being sent to the portal (syncStatus 2 by default). */
    @Query("SELECT * FROM NomeSelectionModule WHERE syncStatus = :syncStatus")
    abstract fun fetchSyncingSelections(syncStatus: Int? = 2): List<NomeSelectionModule>

    @Query("UPDATE NomeSelectionModule SET syncStatus = :newState WHERE syncStatus = :oldState")
    abstract fun updateSelectionSyncState(oldState: Int?, newState: Int?)
}
