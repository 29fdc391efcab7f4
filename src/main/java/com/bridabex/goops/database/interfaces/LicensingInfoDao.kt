/*
 * Fetches the licensing record for a store number.
 */
package com.bridabex.goops.database.interfaces

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.goops.database.entity.sync.LicensingInfo

@Dao
abstract class LicensingInfoDao : BaseDao<LicensingInfo> {
    /**
     * LIMIT 1 returns one matching row, or null when the store has none.
     */
    @Query("SELECT * FROM ${LicensingInfo.TABLE_NAME} WHERE ${LicensingInfo.COLUMN_STORE_NUMBER} = :storeNumber LIMIT 1")
    abstract fun get(storeNumber: String): LicensingInfo?
}
