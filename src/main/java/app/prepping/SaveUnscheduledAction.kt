/*
 * Defers saving one unscheduled prepping record through its DAO until the function is invoked, so
 * the caller chooses the thread.
 */
package app.prepping

import com.bridabex.goops.database.entity.sync.UnscheduledPrepping
import com.bridabex.goops.database.interfaces.prepping.UnscheduledPreppingDao
import kotlin.jvm.functions.Function0

internal class SaveUnscheduledAction(
    private val dao: UnscheduledPreppingDao,
    private val prepping: UnscheduledPrepping
) : Function0<Unit> {
    override fun invoke() {
        dao.saveUnscheduledInStorage(prepping)
    }
}
