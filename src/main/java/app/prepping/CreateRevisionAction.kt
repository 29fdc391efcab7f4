/*
 * Wraps one DAO call as a no-argument function: invoking it stores the captured revision through
 * createPreppingRevision.
 */
package app.prepping

import com.bridabex.goops.database.entity.sync.PreppingSettingsRevision
import com.bridabex.goops.database.interfaces.prepping.PreppingRevisionDao

private class CreateRevisionAction(
	private val dao: PreppingRevisionDao,
	private val revision: PreppingSettingsRevision
) : Function0<Unit> {
	override fun invoke() {
		dao.createPreppingRevision(revision)
	}
}
