/*
 * Sorts nutritional fact items by item name, case-sensitively and in ascending order.
 */
package labelling.support

import com.bridabex.goops.database.kiosk.NutritionalFactItem

public class NutritionalFactNameComparator<T> : Comparator<T> {
    override public fun compare(
        nutritionalFact1: T,
        nutritionalFact2: T
    ): Int {
        // Uppercase letters sort before lowercase ones here, so "Zinc" precedes "fat"; a null name
        // comes first.
        return compareValues(
            (nutritionalFact1 as NutritionalFactItem).itemName, (nutritionalFact2 as NutritionalFactItem).itemName
        )
    }
}
