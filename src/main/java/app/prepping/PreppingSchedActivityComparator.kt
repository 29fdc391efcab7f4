package app.prepping

import com.bridabex.goops.entity.PreppingSched

/**
 * Extends a [PreppingSched] comparator with a secondary sort by
 * activity name. When the primary comparator returns zero, items are
 * sub-sorted by [PreppingSched.activity] using null-safe ordering.
 *
 * @param comparator     The primary comparator to use as the base sort
 * @see PreppingSched
 */
class PreppingSchedActivityComparator(
    private val comparator: Comparator<PreppingSched>,
) : Comparator<PreppingSched> {

    override fun compare(
        a: PreppingSched,
        b: PreppingSched,
    ): Int {
        // A non-zero primary result is returned unchanged, so activity only breaks ties.
        var compareResult = comparator.compare(a, b)
        if (compareResult == 0) {
            // Null activities sort before any non-null activity.
            compareResult = compareValues(a.activity, b.activity)
        }
        return compareResult
    }
}
