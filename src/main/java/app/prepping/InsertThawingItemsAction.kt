/*
 * Deferred batch insert: invoking this passes the whole captured thawing item list to
 * insertPreppingThawingItems in one call.
 */
package app.prepping

import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao

private class InsertThawingItemsAction(
	private val dao: PreppingThawingItemDao,
	private val items: ArrayList<PreppingThawingItem>
) : Function0<Unit> {
	override fun invoke() {
		dao.insertPreppingThawingItems(items)
	}
}
