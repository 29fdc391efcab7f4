/*
 * Sorts nutritional facts by their effective weight, net weight times factor, in descending order.
 */
package labelling.support

import com.bridabex.goops.database.kiosk.NutritionalFactItem

/**
 * Orders [NutritionalFactItem]s by net weight times factor, heaviest first.
 */
public class NutritionalFactWeightComparator<T> : Comparator<T> {
    override public fun compare(
        nutritionalFact1: T,
        nutritionalFact2: T
    ): Int {
        // A missing weight counts as 0 and a missing factor as 1. Weight 10 with factor 0.5 gives
        // 5, which sorts ahead of a plain weight of 4.
        return compareValues(
            ((nutritionalFact2 as NutritionalFactItem).netWeight ?: 0.0f) * (nutritionalFact2.factor ?: 1.0f),
            ((nutritionalFact1 as NutritionalFactItem).netWeight ?: 0.0f) * (nutritionalFact1.factor ?: 1.0f)
        )
    }
}
