/*
 * Looks up one schedule time row by its schedule key, with insert, upsert and delete inherited
 * from SuspendDao.
 */
package app.inventory

import androidx.room.Dao
import androidx.room.Query
import app.inventory.entity.InventoryTimeScheduleTime

@Dao
abstract class ProductionDao: SuspendDao<InventoryTimeScheduleTime>{

    @Query("SELECT * FROM inventory_time_schedule_time WHERE inventory_time_schedule_key=:key")
    abstract suspend fun getByKey(key: String): InventoryTimeScheduleTime
}
