/*
 * Wraps the manager review DAO of ChecklistDatabase to save reviews, look them up by key and
 * observe them as LiveData.
 */
package checklist.repo

import androidx.lifecycle.LiveData

import com.bridabex.checklist.persistence.database.ChecklistDatabase
import com.bridabex.checklist.persistence.database.entity.ManagerChecklistReview

import org.threeten.bp.LocalDateTime

class ManagerReviewRepository(private var database: ChecklistDatabase) {

    fun saveManagerReview(managerReview: ManagerChecklistReview) {
        database.managerChecklistReviewDao().insert(managerReview)
    }

    fun getManagerReview(key: String): ManagerChecklistReview? {
        // The result is nullable, so callers must handle a missing review.
        return database.managerChecklistReviewDao().findByKey(key)
    }

    /**
     * Takes an LocalDateTime directly, with the store number last.
     */
    fun observeManagerReviews(
        checklistKey: String,
        reviewDate: LocalDateTime,
        storeNumber: String
    ): LiveData<List<ManagerChecklistReview>> {
        // Arguments pass through in the order the DAO method name gives: checklist, date, then
        // store.
        return database.managerChecklistReviewDao().observeByChecklistDateAndStore(checklistKey, reviewDate, storeNumber)
    }

}
