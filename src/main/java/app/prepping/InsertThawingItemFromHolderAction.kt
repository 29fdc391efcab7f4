/*
 * Inserts the thawing item held in a Ref.ObjectRef. The element is read only when the action is
 * invoked, so any reassignment of the holder before then is the item that gets stored.
 */
package app.prepping

import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao
import kotlin.jvm.internal.Ref

private class InsertThawingItemFromHolderAction(
	private val dao: PreppingThawingItemDao,
	private val holder: Ref.ObjectRef<PreppingThawingItem>
) : Function0<Unit> {
	override fun invoke() {
		dao.insertPreppingThawingItem(holder.element)
	}
}
