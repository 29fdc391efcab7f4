package labelling.support

import java.util.Locale

/**
 * Compares strings ignoring case; null values are treated as empty strings.
 */
public class CaseInsensitiveStringComparator<T> : Comparator<T> {
    override public fun compare(
        recipe1: T,
        recipe2: T
    ): Int {
        // Null maps to "", so nulls sort with empty strings first. Lowercasing follows the device
        // locale.
        return compareValues(
            (recipe1 as String?)?.lowercase(Locale.getDefault()) ?: "",
            (recipe2 as String?)?.lowercase(Locale.getDefault()) ?: ""
        )
    }
}
