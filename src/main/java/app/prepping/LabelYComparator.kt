/*
 * Orders LabelItemModel objects ascending by alternate_y; any other argument type fails the cast.
 */
package app.prepping

import com.bridabex.goops.entity.customlabel.LabelItemModel

class LabelYComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any):Int {
        return compareValues((o1 as LabelItemModel).alternate_y,(o2 as LabelItemModel).alternate_y)
    }
}
