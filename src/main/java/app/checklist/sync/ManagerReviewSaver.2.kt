package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.ManagerChecklistReview
import com.bridabex.checklist.service.retrofit.SyncWrapper

/**
 * Errors propagate uncaught; a null managerReviewDao stores nothing, but the mapped entities are
 * still returned.
 */
suspend fun saveManagerReviews(
    checklistId: String,
    wrapper: SyncWrapper,
    bundle: ChecklistDaoBundle
) = mapEntities(checklistId, ArrayList(wrapper.managerChecklistReviewArray))
    .also { entities ->
        bundle.managerReviewDao?.insertAll(entities.map { it as ManagerChecklistReview })
    }
