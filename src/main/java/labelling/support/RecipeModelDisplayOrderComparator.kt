/*
 * Sorts recipe models by display order, with lower values first.
 */
package labelling.support

import com.bridabex.goops.database.kiosk.result.RecipeModel

/**
 * Orders [RecipeModel]s by their display order.
 */
public class RecipeModelDisplayOrderComparator<T> : Comparator<T> {
    override public fun compare(
        recipeModel1: T,
        recipeModel2: T
    ): Int {
        // Elements that are not RecipeModel instances fail the cast, so the list must contain only
        // recipe models.
        return compareValues((recipeModel1 as RecipeModel).displayOrder, (recipeModel2 as RecipeModel).displayOrder)
    }
}
