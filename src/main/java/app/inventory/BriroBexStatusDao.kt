/*
 * Tracks the sync status of synced report items per tenant and store. Both update methods act as
 * compare-and-set: only rows still holding oldStatus move to newStatus, so rows already moved are
 * skipped. Deletion works by report key alone, across all tenants and stores.
 */
package app.inventory

import androidx.room.Dao
import androidx.room.Query
import app.inventory.entity.SyncedBriroBexItemEntity

@Dao
abstract class BriroBexStatusDao : SuspendDao<SyncedBriroBexItemEntity> {

    @Query("SELECT * FROM synced_daily_production_item WHERE tenant_id = :tenantId AND store_no = :storeNumber")
    abstract suspend fun getByTenantAndStore(tenantId: String, storeNumber: String): List<SyncedBriroBexItemEntity>?

    @Query("UPDATE synced_daily_production_item SET sync_status = :newStatus WHERE tenant_id = :tenantId AND store_no = :storeNumber AND sync_status = :oldStatus")
    abstract suspend fun updateStatus(tenantId: String, storeNumber: String, oldStatus: Int, newStatus: Int)

    /**
     * Same compare-and-set as updateStatus, limited to the listed keys; an empty keys list matches
     * no rows, so nothing changes.
     */
    @Query("UPDATE synced_daily_production_item " +
            "SET sync_status = :newStatus " +
            "WHERE tenant_id = :tenantId " +
            "AND store_no = :storeNumber " +
            "AND daily_production_report_key IN (:keys) " +
            "AND sync_status = :oldStatus")
    abstract suspend fun updateStatusForKeys(
        tenantId: String,
        storeNumber: String,
        keys: List<String>,
        oldStatus: Int,
        newStatus: Int)

    /**
     * Matches the daily_production_report_key column against the report key passed in.
     */
    @Query("DELETE FROM synced_daily_production_item WHERE daily_production_report_key = :briroBexReportKey")
    abstract suspend fun deleteByBriroBexReportKey(briroBexReportKey: String)
}
