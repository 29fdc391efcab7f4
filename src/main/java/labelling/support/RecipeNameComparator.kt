package labelling.support

import com.bridabex.goops.database.kiosk.result.RecipeWrapper
import java.util.Locale

/**
 * Compares two [RecipeWrapper]s alphabetically by the print name of their recipe, ignoring case.
 */
public class RecipeNameComparator<T> : Comparator<T> {
    override public fun compare(
        recipe1: T,
        recipe2: T
    ): Int {
        // A null printName compares as "" and sorts first. Lowercasing uses the default locale, so
        // the order can vary by device.
        return compareValues(
            (recipe1 as RecipeWrapper).recipe.printName?.lowercase(Locale.getDefault()) ?: "",
            (recipe2 as RecipeWrapper).recipe.printName?.lowercase(Locale.getDefault()) ?: ""
        )
    }
}
