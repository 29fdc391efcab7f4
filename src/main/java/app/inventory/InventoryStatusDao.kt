/*
 * Reads and deletes inventory item rows in bulk by inventory key, with single-row insert, upsert
 * and delete inherited from SuspendDao.
 */
package app.inventory

import androidx.room.Dao
import androidx.room.Query
import app.inventory.entity.InventoryItem

@Dao
abstract class InventoryStatusDao : SuspendDao<InventoryItem> {
    @Query("SELECT * FROM inventory_item WHERE inventory_key = :inventoryKey")
    abstract suspend fun getListByInventoryKey(inventoryKey: String): List<InventoryItem>

    @Query("DELETE FROM inventory_item WHERE inventory_key = :inventoryKey")
    abstract suspend fun deleteByInventoryKey(inventoryKey: String)
}
