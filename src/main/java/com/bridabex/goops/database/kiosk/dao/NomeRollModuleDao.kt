/*
 * Keeps roll rows per config preset. It soft-deletes them by setting isRemoved together with a new
 * updateDate and syncStatus, and moves rows between sync states in bulk.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeRollModule

@Dao
abstract class NomeRollModuleDao : BaseDao<NomeRollModule> {

    @Transaction
    @Query("SELECT * FROM NomeRollModule")
    abstract fun getAll(): List<NomeRollModule>

    @Transaction
    @Query("SELECT * FROM NomeRollModule WHERE configPresetId=:configPresetId AND isRemoved= 0")
    abstract fun getRolls(configPresetId: String): List<NomeRollModule>

    /**
     * Kotlin callers that omit the argument get syncStatus 2. A null status binds as NULL and so
     * matches no row.
     */
    @Transaction
    @Query("SELECT * FROM NomeRollModule WHERE syncStatus = :syncStatus")
    abstract fun fetchSyncingRolls(syncStatus: Int? = 2): List<NomeRollModule>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeRollModule>)

    /**
     * Flags every row of the preset, including ones already removed, so all of them take the given
     * updateDate and syncStatus.
     */
    @Query("UPDATE NomeRollModule set isRemoved = 1,updateDate=:updatedDate,syncStatus=:syncStatus WHERE configPresetId=:configPresetId")
    abstract fun removeRolls(configPresetId: String, updatedDate: Long?, syncStatus: Int?)

    @Query("UPDATE NomeRollModule set isRemoved = 1,updateDate=:updatedDate,syncStatus=:syncStatus WHERE id=:rollId")
    abstract fun removeRollById(rollId: String, updatedDate: Long?, syncStatus: Int?)

    /**
     * Moves every row in oldState to newState at once; for example, (2, 3) sets 3 on all rows now
     * at 2, and a null oldState matches nothing.
     */
    @Query("UPDATE NomeRollModule set syncStatus = :newState WHERE syncStatus = :oldState")
    abstract fun updateRollSyncState(oldState: Int?, newState: Int?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeRollModule)
}
