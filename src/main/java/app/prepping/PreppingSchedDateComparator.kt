package app.prepping

import com.bridabex.goops.entity.PreppingSched

/**
 * Compares two [PreppingSched] items by their [PreppingSched.date] field using null-safe ordering.
 *
 * @see PreppingSched
 */
class PreppingSchedDateComparator : Comparator<PreppingSched> {
    override fun compare(
        a: PreppingSched,
        b: PreppingSched,
    ): Int {
        // Null dates sort before any non-null date.
        return compareValues(a.date, b.date)
    }
}
