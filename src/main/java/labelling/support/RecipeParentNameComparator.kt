package labelling.support

import com.bridabex.goops.database.kiosk.result.RecipeNode

/**
 * Compares two [RecipeNode]s by the name of their parent recipe.
 */
public class RecipeParentNameComparator<T>(
    /**
     * When true the display name is compared, otherwise the secondary display name.
     */
    private val useDisplayName: Boolean
) : Comparator<T> {
    override fun compare(
        recipeNode1: T,
        recipeNode2: T
    ): Int {
        val parentRecipe1 = (recipeNode1 as RecipeNode).parentRecipe
        // This is node 1's name, taken from the field chosen by useDisplayName. A missing parent
        // yields null.
        val displayName = if (useDisplayName) parentRecipe1?.displayName else (parentRecipe1?.secDisplayName)
        val parentRecipe2 = (recipeNode2 as RecipeNode).parentRecipe
        // secDisplayName holds node 2's name, read from the same field as node 1's.
        val secDisplayName = if (useDisplayName) parentRecipe2?.displayName else (parentRecipe2?.secDisplayName)
        // Null names sort before any non-null name.
        return compareValues(displayName, secDisplayName)
    }

}
