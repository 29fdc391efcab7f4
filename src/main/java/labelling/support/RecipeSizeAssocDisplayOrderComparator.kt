/*
 * Sorts recipe size associations by display order, smallest value first.
 */
package labelling.support

import com.bridabex.goops.database.kiosk.NomeItemRecipeSizeAssoc

/**
 * Orders [NomeItemRecipeSizeAssoc] entries by their display order.
 */
public class RecipeSizeAssocDisplayOrderComparator<T> : Comparator<T> {
    override public fun compare(
        recipeSize1: T,
        recipeSize2: T
    ): Int {
        // Every element must be a NomeItemRecipeSizeAssoc, because otherwise the cast throws
        // ClassCastException.
        return compareValues((recipeSize1 as NomeItemRecipeSizeAssoc).displayOrder, (recipeSize2 as NomeItemRecipeSizeAssoc).displayOrder)
    }
}
