/*
 * Orders items by itemName in natural String order, with a null name counted as "" so it sorts
 * first; T must be PreppingItemDataForCounts at runtime or the cast throws ClassCastException.
 */
package app.adapters

import com.bridabex.goops.entity.PreppingItemDataForCounts

class ItemNameComparator <T> : Comparator<T> {

    override fun compare(left: T, right: T): Int {
        return compareValues((left as PreppingItemDataForCounts).itemName ?: "", (right as PreppingItemDataForCounts).itemName ?: "")
    }

}
