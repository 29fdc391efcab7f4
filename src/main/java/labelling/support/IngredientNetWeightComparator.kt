/*
 * Sorts recipe ingredients by calculated net weight in descending order.
 */
package labelling.support

import com.bridabex.goops.database.kiosk.result.RecipeIngredientResult

/**
 * Orders [RecipeIngredientResult]s by calculated net weight, heaviest first.
 */
public class IngredientNetWeightComparator<T> : Comparator<T> {
    override public fun compare(
        recipeIngredient1: T,
        recipeIngredient2: T
    ): Int {
        // Swapped arguments reverse the order: values 3 and 8 give compareValues(8, 3), which is
        // positive, so the 8 entry comes first.
        return compareValues(
            (recipeIngredient2 as RecipeIngredientResult).calculatedNetWeightValue,
            (recipeIngredient1 as RecipeIngredientResult).calculatedNetWeightValue
        )
    }
}
