/*
 * Sorts allergen entries by their lower-cased allergens text in ascending order, so that "Milk"
 * and "milk" compare as equal.
 */
package labelling.support

import com.bridabex.goops.database.kiosk.IngredientsAllergensWithFactor

/**
 * Orders [IngredientsAllergensWithFactor] entries alphabetically by their lower-cased allergens text.
 */
public class AllergensAscNullSafeComparator<T> : Comparator<T> {
    override public fun compare(
        recipeNode1: T,
        recipeNode2: T
    ): Int {
        // An entry whose allergens text is null sorts before every entry that has text, because
        // compareValues treats null as smallest.
        return compareValues(
            (recipeNode1 as IngredientsAllergensWithFactor).ingredientsAllergens?.toLowerCase(),
            (recipeNode2 as IngredientsAllergensWithFactor).ingredientsAllergens?.toLowerCase()
        )
    }
}
