/*
 * Looks up one inventory time schedule by its key, with single-row insert, upsert and delete
 * inherited from SuspendDao.
 */
package app.inventory

import androidx.room.Dao
import androidx.room.Query
import app.inventory.entity.InventoryTimeSchedule

@Dao
abstract class InventoryDao: SuspendDao<InventoryTimeSchedule>{
    @Query("SELECT * FROM inventory_time_schedule WHERE inventory_time_schedule_key=:key")
    abstract suspend fun getByKey(key: String): InventoryTimeSchedule
}
