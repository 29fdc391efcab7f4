/*
 * Deferred save: invoking this hands the captured unscheduled prepping record to
 * saveUnscheduledInStorage on the given DAO.
 */
package app.prepping

import com.bridabex.goops.database.entity.sync.UnscheduledPrepping
import com.bridabex.goops.database.interfaces.prepping.UnscheduledPreppingDao

private class SaveUnscheduledPreppingAction(
	private val dao: UnscheduledPreppingDao,
	private val prepping: UnscheduledPrepping
) : Function0<Unit> {
	override fun invoke() {
		dao.saveUnscheduledInStorage(prepping)
	}
}
