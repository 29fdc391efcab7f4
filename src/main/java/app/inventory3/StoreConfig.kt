/*
 * Serializable settings for one store location within a tenant: identifiers, a time zone, the set
 * of open weekdays, an inventory deadline held in an IntValueHolder, and a mutable grace period in
 * minutes. summary gives a short label with only the store number, location number and name, while
 * toString prints every property. equals and hashCode compare all eight properties, including the
 * private time zone.
 */
package app.inventory3

import app.model3.DayOfWeek2
import app.model4.IntValueHolder
import java.io.Serializable
import java.util.TimeZone

class StoreConfig(
    val tenantId: String,
    val storeNumber: String,              // 店番
    val locationNumber: String,           // ロケーション番号
    val locationName: String,             // ロケーション名
    private val timeZone: TimeZone,
    val openDaysOfWeek: Set<DayOfWeek2>,    // 開いている曜日の集合
    val inventoryDeadlineTime: IntValueHolder,  // 棚卸し締切時刻
    var gracePeriodMinutes: Int,          // 猶予時間(分)
) : Serializable {

    /**
     * Leaves out tenantId, timeZone, open days, deadline and grace period. Two configs with
     * identical summaries can therefore still be unequal.
     */
    fun summary(): String =
        "StoreConfig(storeNumber=$storeNumber, locationNumber=$locationNumber, locationName=$locationName)"

    //---------------------------------------------------------------------------------------------
    //  Equals & hashCode & toString
    //---------------------------------------------------------------------------------------------
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreConfig) return false

        if (tenantId != other.tenantId) return false
        if (storeNumber != other.storeNumber) return false
        if (locationNumber != other.locationNumber) return false
        if (locationName != other.locationName) return false
        if (timeZone != other.timeZone) return false
        if (openDaysOfWeek != other.openDaysOfWeek) return false
        if (inventoryDeadlineTime != other.inventoryDeadlineTime) return false
        if (gracePeriodMinutes != other.gracePeriodMinutes) return false

        return true
    }

    /**
     * Combines the same eight properties as equals with the 31 multiplier. openDaysOfWeek
     * contributes the Set hash, which by the Set contract ignores element order.
     * gracePeriodMinutes is a var, so changing it alters the hash of an instance already stored in
     * a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = tenantId.hashCode()
        result = 31 * result + storeNumber.hashCode()
        result = 31 * result + locationNumber.hashCode()
        result = 31 * result + locationName.hashCode()
        result = 31 * result + timeZone.hashCode()
        result = 31 * result + openDaysOfWeek.hashCode()
        result = 31 * result + inventoryDeadlineTime.hashCode()
        result = 31 * result + gracePeriodMinutes.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoreConfig(tenantId=$tenantId, storeNumber=$storeNumber, locationNumber=$locationNumber," +
                " locationName=$locationName, timeZone=$timeZone, openDaysOfWeek=$openDaysOfWeek," +
                " inventoryDeadlineTime=$inventoryDeadlineTime, gracePeriodMinutes=$gracePeriodMinutes)"
    }
}
