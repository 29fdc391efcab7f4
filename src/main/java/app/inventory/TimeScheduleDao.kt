/*
 * Lists the time interval rows of one time schedule key; an unknown key gives an empty list.
 */
package app.inventory

import androidx.room.Dao
import androidx.room.Query
import app.inventory.entity.InventoryTimeInterval

@Dao
abstract class TimeScheduleDao : SuspendDao<InventoryTimeInterval> {
    @Query("SELECT * FROM inventory_time_interval WHERE inventory_time_schedule_key=:timeScheduleKey")
    abstract suspend fun getByTimeScheduleKey(timeScheduleKey: String): List<InventoryTimeInterval>
}
