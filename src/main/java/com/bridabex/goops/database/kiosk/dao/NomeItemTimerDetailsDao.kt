/*
 * Room access to kiosk item timer details: a suspend lookup of one live row, and inserts that
 * overwrite any row with a conflicting key.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeItemTimerDetails

@Dao
abstract class NomeItemTimerDetailsDao : BaseDao<NomeItemTimerDetails> {

    /**
     * Both keys must match and soft-removed rows are skipped. No match returns null, and LIMIT 1
     * caps the result at one row.
     */
    @Query("SELECT * FROM `NomeItemTimerDetails` WHERE `itemKey`=:itemKey  AND `variantParentId`=:variantParentId AND `isRemoved`=0 LIMIT 1")
    abstract suspend fun getItemTimerDetails(itemKey: String, variantParentId: String): NomeItemTimerDetails?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeItemTimerDetails>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeItemTimerDetails)
}
