/*
 * Reads inventory rows for a tenant and store, by inventory key or by key plus exact update date,
 * and bulk-moves status codes; suspending upsert and delete come from SuspendCrudDao.
 */
package app.inventory

import androidx.room.Dao
import androidx.room.Query
import app.inventory.entity.InventoryEntity
import java.util.Date

@Dao
abstract class TemplateDao : SuspendCrudDao<InventoryEntity> {
    @Query("SELECT * FROM inventory WHERE tenant_id = :tenantId AND store_no = :storeNumber")
    abstract suspend fun getTemplatesForStore(tenantId: String, storeNumber: String): List<InventoryEntity>?

    @Query("SELECT * FROM inventory WHERE tenant_id = :tenantId AND store_no = :storeNumber AND inventory_key = :inventoryKey")
    abstract suspend fun getByInventoryKey(tenantId: String, storeNumber: String, inventoryKey: String) : InventoryEntity?

    @Query("SELECT * FROM inventory WHERE tenant_id = :tenantId AND store_no = :storeNumber AND inventory_key = :templateKey AND update_date = :reportDate")
    abstract suspend fun getByTemplateKeyAndDate(tenantId: String, storeNumber: String, templateKey: String, reportDate: Date) : List<InventoryEntity>

    /**
     * Not filtered by tenant, store or key: every inventory row in oldStatus moves to newStatus,
     * and all other rows are untouched.
     */
    @Query("UPDATE inventory SET inventory_status_type_id = :newStatus WHERE inventory_status_type_id = :oldStatus")
    abstract suspend fun updateTemplateStatus(oldStatus: Int, newStatus: Int)
}
