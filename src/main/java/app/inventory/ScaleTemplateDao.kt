/*
 * Stores inventory templates per tenant and store and supports their sync: templates are read in
 * update or position order, status codes move through compare-and-set updates, and two helpers
 * pick templates already moved into a sync stage. The helpers read all of a store's templates and
 * filter on syncStatus in memory, treating a null list as empty. Suspending upsert and delete come
 * from SuspendCrudDao, next to a blocking save and update.
 */
package app.inventory

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import app.inventory.entity.InventoryTemplateEntity

@Dao
abstract class ScaleTemplateDao : SuspendCrudDao<InventoryTemplateEntity> {
    @Query("SELECT * FROM inventory_template WHERE tenant_id = :tenantId AND store_no = :storeNumber ORDER BY upd_dt")
    abstract suspend fun getTemplates(tenantId: String, storeNumber: String): List<InventoryTemplateEntity>?

    @Query("SELECT * FROM inventory_template WHERE tenant_id = :tenantId AND store_no = :storeNumber AND inventory_template_key = :templateKey")
    abstract suspend fun getByTemplateKey(tenantId: String, storeNumber: String, templateKey: String) : InventoryTemplateEntity?

    @Query("SELECT * FROM inventory_template WHERE tenant_id = :tenantId AND store_no = :storeNumber ORDER BY ordinal_position")
    abstract suspend fun getTemplatesForStoreOrdered(tenantId: String, storeNumber: String): List<InventoryTemplateEntity>

    /**
     * Only rows with active_index equal to 1 count as active; any other value is left out.
     */
    @Query("SELECT * FROM inventory_template WHERE tenant_id = :tenantId AND store_no = :storeNumber AND active_index = 1")
    abstract suspend fun getTemplatesForStoreActive(tenantId: String, storeNumber: String): List<InventoryTemplateEntity>

    /**
     * Blocking update matched on primary key; a template with no stored row changes nothing.
     */
    @Update
    abstract fun updateTemplate(template: InventoryTemplateEntity)

    /**
     * Applies to every template in the table, not one tenant or store, and only to rows still in
     * oldStatus.
     */
    @Query("UPDATE inventory_template SET inventory_status_type_id = :newStatus WHERE inventory_status_type_id = :oldStatus")
    abstract suspend fun updateAllTemplateStatus(oldStatus: Int, newStatus: Int)

    /**
     * Changes nothing when the keyed row has already left oldStatus.
     */
    @Query("UPDATE inventory_template SET inventory_status_type_id = :newStatus WHERE inventory_template_key = :inventoryTemplateKey AND inventory_status_type_id = :oldStatus")
    abstract suspend fun updateTemplateStatusByKey(
        inventoryTemplateKey: String,
        oldStatus: Int,
        newStatus: Int
    )

    /**
     * Inserts the template or replaces the stored one with the same key; not suspending, so it
     * can run inside runInTransaction.
     */
    @Upsert
    abstract fun save(template: InventoryTemplateEntity)

    /**
     * The sync step moves never-posted templates (-1) to 4 before posting them.
     */
    suspend fun getTemplatesToPost(tenantId: String, storeNumber: String): List<InventoryTemplateEntity> =
        getTemplates(tenantId, storeNumber).orEmpty().filter { it.syncStatus == 4 }

    /**
     * The sync step moves locally changed templates (0) to 2 before updating them.
     */
    suspend fun getTemplatesToUpdate(tenantId: String, storeNumber: String): List<InventoryTemplateEntity> =
        getTemplates(tenantId, storeNumber).orEmpty().filter { it.syncStatus == 2 }
}
