/*
 * Orders elements by itemName after casting each to PreppingItemData; compareValues puts null
 * names first.
 */
package app.prepping

import com.bridabex.goops.database.entity.PreppingItemData

class ItemNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as PreppingItemData).itemName, (o2 as PreppingItemData).itemName)
    }
}
