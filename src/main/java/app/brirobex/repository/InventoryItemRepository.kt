package app.brirobex.repository

import app.inventory.InventoryStatusDao
import app.inventory3.InventoryItem
import app.inventory3.InventoryReport

/**
 * Inventory items are stored under their inventory's key. Every method here scopes by
 * inventory.key.
 */
class InventoryItemRepository(
    private val inventoryItemDao: InventoryStatusDao,
) {
    suspend fun getItemsForInventory(inventory: InventoryReport) =
        inventoryItemDao.getListByInventoryKey(inventory.key).map { it.toDomain() }

    suspend fun insertItem(nomeInventoryItem: InventoryItem, inventory: InventoryReport) {
        inventoryItemDao.insert(nomeInventoryItem.toInventoryItemDto(inventory.key))
    }

    /**
     * The stored row is built the same way as in insertItem, using the same inventory key.
     */
    suspend fun deleteItem(nomeInventoryItem: InventoryItem, inventory: InventoryReport) {
        inventoryItemDao.delete(nomeInventoryItem.toInventoryItemDto(inventory.key))
    }

    /**
     * Removes all items of the inventory at once, however many there are.
     */
    suspend fun deleteForInventory(inventory: InventoryReport) {
        inventoryItemDao.deleteByInventoryKey(inventory.key)
    }

}
