package app.brirobex.repository

import app.inventory.InventoryItemDao2
import app.inventory3.InventoryReport
import app.inventory3.LocationStatus

/**
 * Location statuses belong to an inventory and are read and deleted only by that inventory's key.
 */
class InventoryLocationStatusRepository(
    private val locationStatusDao: InventoryItemDao2,
) {
    suspend fun getStatusesForInventory(inventory: InventoryReport): List<LocationStatus> =
        locationStatusDao.getListByInventoryKey(inventory.key).map { it.toDomain() }

    /**
     * Deletes every status of the inventory in a single DAO call.
     */
    suspend fun deleteStatusesForInventory(inventory: InventoryReport) {
        locationStatusDao.deleteByInventoryKey(inventory.key)
    }
}
