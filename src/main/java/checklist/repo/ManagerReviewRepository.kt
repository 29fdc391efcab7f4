package checklist.repo

import androidx.lifecycle.LiveData

import com.bridabex.checklist.persistence.database.ChecklistDatabase
import com.bridabex.checklist.persistence.database.entity.ManagerChecklistReview

import org.threeten.bp.LocalDateTime

class ManagerReviewRepository(private var database: ChecklistDatabase) {

    fun saveManagerReview(managerReview: ManagerChecklistReview) {
        database.managerReviewDao().insert(managerReview)
    }

    /**
     * Nullable, so callers must handle a key with no review.
     */
    fun getManagerReview(key: String): ManagerChecklistReview? {
        return database.managerReviewDao().getByKey(key)
    }

    /**
     * Takes an LocalDateTime directly, with the store number last.
     */
    fun observeManagerReviews(
        checklistKey: String,
        reviewDate: LocalDateTime,
        storeNumber: String
    ): LiveData<List<ManagerChecklistReview>> {
        return database.managerReviewDao().observeReviews(checklistKey, reviewDate, storeNumber)
    }

}
