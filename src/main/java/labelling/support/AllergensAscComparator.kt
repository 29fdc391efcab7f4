/*
 * Sorts allergen entries in ascending order of their allergens text, lower-cased first so that
 * letter case does not change the order.
 */
package labelling.support

import com.bridabex.goops.database.kiosk.IngredientsAllergensWithFactor

/**
 * Orders [IngredientsAllergensWithFactor] entries alphabetically by their lower-cased allergens text.
 */
public class AllergensAscComparator<T> : Comparator<T> {
    override public fun compare(
        recipeNode1: T,
        recipeNode2: T
    ): Int {
        // compareValues ranks null before any string, so entries without allergens text come
        // first; an argument of another type fails the cast.
        return compareValues(
            (recipeNode1 as IngredientsAllergensWithFactor).ingredientsAllergens?.toLowerCase(),
            (recipeNode2 as IngredientsAllergensWithFactor).ingredientsAllergens?.toLowerCase()
        )
    }
}
