/*
 * Orders entries by gross net weight, heaviest first, by comparing the arguments in swapped order.
 */
package labelling.support

import com.bridabex.goops.database.kiosk.IngredientsAllergensWithFactor

public class IngredientGrossWeightNullSafeComparator<T> : Comparator<T> {
    override public fun compare(
        ingredient1: T,
        ingredient2: T
    ): Int {
        // With the arguments swapped, a null weight, which compareValues ranks lowest, ends up
        // after every entry with a weight.
        return compareValues(
            (ingredient2 as IngredientsAllergensWithFactor).grossNetWeight,
            (ingredient1 as IngredientsAllergensWithFactor).grossNetWeight
        )
    }
}
