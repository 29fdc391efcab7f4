/*
 * Sorts recipe nodes by their calculated order in ascending order.
 */
package labelling.support

import com.bridabex.goops.database.kiosk.result.RecipeNode

/**
 * Orders [RecipeNode]s by their calculated order.
 */
public class RecipeNodeOrderComparator<T> : Comparator<T> {
    override public fun compare(
        recipeParent1: T,
        recipeParent2: T
    ): Int {
        // Every element must be a RecipeNode, because the cast throws on any other type.
        return compareValues((recipeParent1 as RecipeNode).calculatedOrder, (recipeParent2 as RecipeNode).calculatedOrder)
    }

}
