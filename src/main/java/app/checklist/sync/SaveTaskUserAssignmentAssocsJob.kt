/*
 * Passes the sync payload's task user assignment array and the bundle's assignment DAO to
 * saveTaskUserAssignments under the given tag.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.service.retrofit.SyncWrapper

internal suspend fun saveTaskUserAssignmentAssocsJob(
    syncWrapper: SyncWrapper,
    tag: String,
    daoBundle: ChecklistDaoBundle
) {
    // The array goes through unchanged, and any error is left to the callee.
    saveTaskUserAssignments(
        taskUserAssignmentAssocArray = syncWrapper.taskUserAssignmentAssocArray,
        tag = tag,
        dao = daoBundle.taskUserAssignmentAssocDao
    )
}
