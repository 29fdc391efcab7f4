/*
 * Converts the manager review array with toSyncEntities, inserts it through the review DAO and
 * returns the list as ArrayList<SyncEntity>.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.ManagerChecklistReview
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import com.bridabex.checklist.service.retrofit.SyncWrapper

internal class ManagerReviewSaver(
    private val key: String,
    private val wrapper: SyncWrapper,
    private val bundle: ChecklistDaoBundle
) {
    /**
     * There is no try/catch here, so a failed conversion, cast or insert propagates to the caller
     * instead of yielding Unit.
     */
    fun save(): ArrayList<SyncEntity> {
        val entities = toSyncEntities(key, ArrayList<SyncEntity>(wrapper.managerChecklistReviewArray))
        bundle.managerReviewDao?.insertAll(entities.map { it as ManagerChecklistReview })
        return entities
    }
}
