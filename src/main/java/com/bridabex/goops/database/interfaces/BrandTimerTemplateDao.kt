/*
 * Reads brand timer templates on top of BaseDao's writes, scoped to the current tenant except in
 * findAll.
 */
package com.bridabex.goops.database.interfaces

import androidx.room.Dao
import androidx.room.Query
import app.prepping.TenantGoOpsLoader
import com.bridabex.goops.database.entity.BrandTimerTemplate
import com.bridabex.goops.subventory.SubWayApplication

@Dao
abstract class BrandTimerTemplateDao : BaseDao<BrandTimerTemplate> {
    /**
     * The tenantId default is evaluated on every call from the loaded tenant's key; with no tenant
     * loaded it becomes an empty string, so only rows stored with an empty tenant id match.
     */
    @Query("SELECT * FROM ${BrandTimerTemplate.TABLE_NAME} WHERE ${BrandTimerTemplate.COLUMN_ID} = :id AND ${BrandTimerTemplate.COLUMN_TENANT_ID} = :tenantId")
    abstract fun get(id: String?, tenantId: String = TenantGoOpsLoader.instance.loadTenantGoOps(SubWayApplication.getAppContext())?.key ?: "") : BrandTimerTemplate?

    @Query("SELECT * FROM ${BrandTimerTemplate.TABLE_NAME} WHERE ${BrandTimerTemplate.COLUMN_TENANT_ID} = :tenantId")
    abstract fun getAll(tenantId: String = TenantGoOpsLoader.instance.loadTenantGoOps(SubWayApplication.getAppContext())?.key ?: ""): List<BrandTimerTemplate>

    /**
     * Applies no tenant filter, so rows of every tenant come back.
     */
    @Query("SELECT * FROM ${BrandTimerTemplate.TABLE_NAME}")
    abstract fun findAll(): List<BrandTimerTemplate>
}
