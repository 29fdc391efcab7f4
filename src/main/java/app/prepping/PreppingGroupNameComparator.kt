/*
 * Orders prepping item groups by groupName in natural order through compareValues, for use when
 * sorting groups.
 */
package app.prepping

import com.bridabex.goops.database.entity.PreppingItemsGroup
import java.util.Comparator

class PreppingGroupNameComparator : Comparator<PreppingItemsGroup> {
    override fun compare(lhs: PreppingItemsGroup, rhs: PreppingItemsGroup): Int {
        return compareValues(lhs.groupName, rhs.groupName)
    }
}
