/*
 * Moves size nodes ahead of other nodes by comparing the size flags in reverse.
 */
package labelling.support

import com.bridabex.goops.database.kiosk.result.RecipeNode

/**
 * Puts size nodes before other nodes.
 */
public class SizeNodeComparator<T> : Comparator<T> {
    override public fun compare(
        recipeNode1: T,
        recipeNode2: T
    ): Int {
        // Node1 as a size node against a plain node gives compareValues(false, true), which is
        // negative, so node1 sorts first.
        return compareValues((recipeNode2 as RecipeNode).isSizeNode,
            (recipeNode1 as RecipeNode).isSizeNode)
    }
}
