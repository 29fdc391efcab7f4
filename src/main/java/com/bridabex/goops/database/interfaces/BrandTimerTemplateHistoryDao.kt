/*
 * Looks up brand timer template history rows by id within the current tenant, and can clear the
 * table.
 */
package com.bridabex.goops.database.interfaces

import androidx.room.Dao
import androidx.room.Query
import app.prepping.TenantGoOpsLoader
import com.bridabex.goops.database.entity.BrandTimerTemplateHistory
import com.bridabex.goops.subventory.SubWayApplication

@Dao
abstract class BrandTimerTemplateHistoryDao : BaseDao<BrandTimerTemplateHistory> {
    /**
     * tenantId defaults to the loaded tenant key on each call; deleteAll below has no tenant
     * filter and empties the whole table.
     */
    @Query("SELECT * FROM ${BrandTimerTemplateHistory.TABLE_NAME} WHERE ${BrandTimerTemplateHistory.COLUMN_ID} = :id AND ${BrandTimerTemplateHistory.COLUMN_TENANT_ID} = :tenantId")
    abstract fun get(id: String?, tenantId: String = TenantGoOpsLoader.instance.loadTenantGoOps(SubWayApplication.getAppContext())?.key ?: "") : BrandTimerTemplateHistory?

    @Query("DELETE FROM " + BrandTimerTemplateHistory.TABLE_NAME)
    abstract fun deleteAll()
}
