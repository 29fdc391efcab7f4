/*
 * Places size nodes ahead of other nodes by comparing the negated size flags, because false sorts
 * before true.
 */
package labelling.support

import com.bridabex.goops.database.kiosk.result.RecipeNode

/**
 * Puts size nodes before other nodes.
 */
public class NonSizeNodeComparator<T> : Comparator<T> {
    override public fun compare(
        recipeNode1: T,
        recipeNode2: T
    ): Int {
        // A size node against another node gives compareValues(false, true), which is negative, so
        // the size node comes first.
        return compareValues(!(recipeNode1 as RecipeNode).isSizeNode, !(recipeNode2 as RecipeNode).isSizeNode)
    }
}
