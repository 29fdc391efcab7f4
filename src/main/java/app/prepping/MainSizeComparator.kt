/*
 * Sorts LabelSizeResult entries so those whose mainSize is true come after all others.
 */
package app.prepping

import com.bridabex.goops.database.kiosk.result.LabelSizeResult

class MainSizeComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any):Int {
        // compareValues ranks false before true, so a null or false mainSize sorts first.
        return compareValues((o1 as LabelSizeResult).mainSize == true,(o2 as LabelSizeResult).mainSize == true)
    }
}
