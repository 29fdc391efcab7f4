/*
 * Room access to stored product configurations: key lookups in one-shot and observable form,
 * replace-on-conflict inserts, a sync-status pair, and the newest configuration of a store.
 */
package com.bridabex.goops.database.interfaces.prepping

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration

@Dao
interface PreppingProductsConfigurationDao {

    /**
     * One-shot twin of fetchPreppingProductsConfigurationByKeys with the same filter; it returns
     * rows directly, so Room expects it to run off the main thread.
     */
    @Query("SELECT * FROM prepping_products_configuration WHERE key IN(:keys)")
    fun fetchPreppingProductsConfigurationByKeysSync(keys: List<String>): List<PreppingProductsConfiguration>

    @Query("SELECT * FROM prepping_products_configuration WHERE key IN(:keys)")
    fun fetchPreppingProductsConfigurationByKeys(keys: List<String>): LiveData<List<PreppingProductsConfiguration>>

    /**
     * Unsynced means syncStatus differs from the argument, 0 by default; rows with a NULL status
     * never pass the != test.
     */
    @Query("SELECT * FROM prepping_products_configuration WHERE syncStatus != :syncStatus")
    fun fetchUnSyncedPreppingProductsConfiguration(syncStatus: Int? = 0): List<PreppingProductsConfiguration>

    @Query("UPDATE prepping_products_configuration SET syncStatus = :newSyncStatus WHERE syncStatus = :oldSync")
    fun updatePreppingProductsConfigurationSync(oldSync: Int?, newSyncStatus: Int?): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPreppingProductsConfiguration(configuration: PreppingProductsConfiguration)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPreppingProductsConfigurations(configurations: List<PreppingProductsConfiguration>)

    /**
     * Newest row by modifiedDateTime for the store; the LiveData updates as newer configurations
     * are inserted.
     */
    @Query("SELECT * FROM prepping_products_configuration WHERE storeNumber = :storeNumber ORDER BY modifiedDateTime DESC LIMIT 1")
    fun fetchLatestProductsConfiguration(storeNumber: String): LiveData<PreppingProductsConfiguration?>
}
