/*
 * Compares prepping settings items by order, ascending, giving the same ordering as
 * PreppingSettingsOrderComparator.
 */
package app.prepping

import com.bridabex.goops.database.entity.PreppingSettingsItem
import java.util.Comparator

internal class PreppingSettingsOrderSorter : Comparator<PreppingSettingsItem> {
	override fun compare(lhs: PreppingSettingsItem, rhs: PreppingSettingsItem): Int {
		return compareValues(lhs.order, rhs.order)
	}
}
