package labelling.support

import com.bridabex.goops.database.kiosk.result.RecipeIngredientResult
import java.util.Locale

/**
 * Compares two [RecipeIngredientResult]s alphabetically by the print name of their ingredient, ignoring case.
 */
public class IngredientNameComparator<T> : Comparator<T> {
    override public fun compare(
        recipeIngredient1: T,
        recipeIngredient2: T
    ): Int {
        // A missing ingredient or print name compares as "" and sorts first. Lowercasing with the
        // default locale makes the order device-dependent.
        return compareValues(
            (recipeIngredient1 as RecipeIngredientResult).ingredient?.printName?.lowercase(Locale.getDefault()) ?: "",
            (recipeIngredient2 as RecipeIngredientResult).ingredient?.printName?.lowercase(Locale.getDefault()) ?: ""
        )
    }
}
