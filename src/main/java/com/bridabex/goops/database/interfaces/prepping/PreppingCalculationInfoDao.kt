/*
 * Room access to prepping calculation records: one store's records for a settings revision as
 * sorted LiveData, lookups by key, bulk inserts that replace on conflict, a sync-status pair, and
 * cleanup by age.
 */
package com.bridabex.goops.database.interfaces.prepping

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.entity.sync.PreppingCalculationInfo

@Dao
interface PreppingCalculationInfoDao {

    /**
     * Emits again whenever the table changes, ordered oldest calculation first.
     */
    @Query("SELECT * FROM prepping_calculation_info WHERE storeNumber = :storeNumber AND revisionKey = :revisionKey ORDER BY calculationDateTime")
    fun getPreppingCalculationInfo(revisionKey: String, storeNumber: String): LiveData<List<PreppingCalculationInfo>>

    @Query("SELECT * FROM prepping_calculation_info WHERE key IN(:keys)")
    fun fetchPreppingCalculationInfoByKeys(keys: List<String>): List<PreppingCalculationInfo>

    @Query("SELECT * FROM prepping_calculation_info WHERE syncStatus != :syncStatus")
    fun fetchUnsyncedPreppingCalculationInfoArray(syncStatus: Int? = 0): List<PreppingCalculationInfo>

    /**
     * Applies to all stores and returns the number of rows moved from oldSync to newSyncStatus.
     */
    @Query("UPDATE prepping_calculation_info SET syncStatus = :newSyncStatus WHERE syncStatus = :oldSync")
    fun updatePreppingCalculationInfoSync(oldSync: Int?, newSyncStatus: Int?): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPreppingCalculationInfo(calculationInfo: PreppingCalculationInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPreppingCalculationInfos(calculationInfos: List<PreppingCalculationInfo>)

    /**
     * Removes only rows strictly older than date, in every store; a row stamped exactly at date is
     * kept.
     */
    @Query("DELETE FROM prepping_calculation_info WHERE calculationDateTime < :date")
    fun deletePreppingCalculationInfoBeforeDate(date: Long): Int
}
