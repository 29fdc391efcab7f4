/*
 * Deferred insert: invoking this stores the single captured thawing item through
 * insertPreppingThawingItem on the given DAO.
 */
package app.prepping

import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao

private class InsertThawingItemAction(
	private val dao: PreppingThawingItemDao,
	private val item: PreppingThawingItem
) : Function0<Unit> {
	override fun invoke() {
		dao.insertPreppingThawingItem(item)
	}
}
