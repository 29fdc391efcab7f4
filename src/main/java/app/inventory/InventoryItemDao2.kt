/*
 * Reads and deletes location status rows in bulk by inventory key, with single-row insert, upsert
 * and delete inherited from SuspendDao.
 */
package app.inventory

import androidx.room.Dao
import androidx.room.Query
import app.inventory.entity.LocationStatus

@Dao
abstract class InventoryItemDao2 : SuspendDao<LocationStatus> {
    @Query("SELECT * FROM location_status WHERE inventory_key = :inventoryKey")
    abstract suspend fun getListByInventoryKey(inventoryKey: String): List<LocationStatus>

    @Query("DELETE FROM location_status WHERE inventory_key = :inventoryKey")
    abstract suspend fun deleteByInventoryKey(inventoryKey: String)
}
