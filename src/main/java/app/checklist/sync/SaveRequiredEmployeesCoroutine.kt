/*
 * Converts the sync payload's required-employee records with the etag through toSyncEntities,
 * stores them through the required-employees DAO, and returns the converted list to the caller.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.ChecklistRequiredEmployees
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import com.bridabex.checklist.service.retrofit.SyncWrapper

class SaveRequiredEmployeesCoroutine(
    private val etag: String,
    private val syncWrapper: SyncWrapper,
    private val daoBundle: ChecklistDaoBundle,
) : () -> ArrayList<SyncEntity> {

    override fun invoke(): ArrayList<SyncEntity> {
        val syncEntities =
            toSyncEntities(etag, ArrayList<SyncEntity>(syncWrapper.checklistRequiredEmployeesArray))
        // When the bundle has no such DAO, the safe call skips the insert but the list is still
        // returned. An element that is not a ChecklistRequiredEmployees throws ClassCastException,
        // which nothing here catches.
        daoBundle.checklistRequiredEmployeesDao?.insertAll(
            syncEntities.map { it as ChecklistRequiredEmployees })
        return syncEntities
    }
}
