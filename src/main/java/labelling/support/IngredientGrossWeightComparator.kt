/*
 * Sorts entries by gross net weight in descending order by passing the second argument first to
 * compareValues.
 */
package labelling.support

import com.bridabex.goops.database.kiosk.IngredientsAllergensWithFactor

/**
 * Orders [IngredientsAllergensWithFactor] entries by gross net weight, heaviest first.
 */
public class IngredientGrossWeightComparator<T> : Comparator<T> {
    override public fun compare(
        ingredient1: T,
        ingredient2: T
    ): Int {
        // Example: weights 5 and 2 give compareValues(2, 5), which is negative, so the 5 entry
        // sorts first; null weights sort last.
        return compareValues(
            (ingredient2 as IngredientsAllergensWithFactor).grossNetWeight,
            (ingredient1 as IngredientsAllergensWithFactor).grossNetWeight
        )
    }
}
