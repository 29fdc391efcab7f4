/*
 * Wraps one thawing-item insert as a no-argument function, so the DAO call runs only when the
 * caller invokes it, on whatever thread that is.
 */
package app.prepping

import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao
import kotlin.jvm.functions.Function0

internal class InsertThawingItemAction2(
    private val dao: PreppingThawingItemDao,
    private val item: PreppingThawingItem
) : Function0<Unit> {
    override fun invoke() {
        dao.insertPreppingThawingItem(item)
    }
}
