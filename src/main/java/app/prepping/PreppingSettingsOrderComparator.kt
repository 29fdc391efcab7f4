/*
 * Sorts prepping settings items in ascending order of their order field, using compareValues.
 */
package app.prepping

import com.bridabex.goops.database.entity.PreppingSettingsItem
import java.util.Comparator

class PreppingSettingsOrderComparator : Comparator<PreppingSettingsItem> {
    override fun compare(lhs: PreppingSettingsItem, rhs: PreppingSettingsItem): Int {
        return compareValues(lhs.order, rhs.order)
    }
}
