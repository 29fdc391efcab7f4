package app.brirobex.repository

import app.inventory.entity.InventoryEntity
import java.util.Comparator
import java.util.Date

/**
 * A comparator that compares two inventory by their created dates in descending order.
 */
class ReportDateComparator : Comparator<InventoryEntity> {
    override fun compare(o1: InventoryEntity, o2: InventoryEntity): Int {
        // An undated inventory therefore sorts after every inventory dated after the epoch. Two
        // undated inventories compare equal.
        val date1 = o1.createdDate ?: Date(0) // Default to epoch if date is null
        val date2 = o2.createdDate ?: Date(0) // Default to epoch if date is null
        return compareValues(date2, date1) // Compare in descending order
    }

}
