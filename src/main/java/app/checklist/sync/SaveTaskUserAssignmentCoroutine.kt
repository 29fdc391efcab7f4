/*
 * Passes the sync payload's task user assignments, the etag and the assignment DAO to
 * saveTaskUserAssignments. Unlike its siblings, the constructor takes syncWrapper before etag.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.service.retrofit.SyncWrapper

class SaveTaskUserAssignmentCoroutine(
    private val syncWrapper: SyncWrapper,
    private val etag: String,
    private val daoBundle: ChecklistDaoBundle,
) : () -> Unit {

    override fun invoke() {
        saveTaskUserAssignments(
            syncWrapper.taskUserAssignmentAssocArray, etag, daoBundle.taskUserAssignmentAssocDao)
    }
}
