/*
 * Records a manager's review of a checklist on a background executor. A key is built from the
 * employee, checklist, execution date and store. If a review with that key is stored, only its
 * update time and sync state change; if not, a new review is filled in. Either way the review is
 * then saved through the repository. Reviews for a checklist, date and store are read back as
 * LiveData straight from the repository.
 */
package app.checklist3

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.checklist.ChecklistHelper
import checklist.repo.ManagerReviewRepository
import com.bridabex.checklist.persistence.database.entity.ManagerChecklistReview
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset

class ChecklistReviewViewModel(private val repository: ManagerReviewRepository): ViewModel() {

    private fun findReviewByKey(key: String): ManagerChecklistReview? {
        return repository.getManagerReview(key)
    }

    /**
     * Returns at once, because the lookup and save run later on the shared executor, so the caller
     * gets no signal when the save has finished.
     */
    fun scheduleReviewSave(context: Context?, employeeKey: String, checklistKey: String, executionDate: LocalDate, storeNumber: String) {
        ChecklistHelper.executor.execute {
            // Repeat calls with the same employee, checklist, date and store look up this key and
            // reuse the stored review instead of building a second one.
            val saveKey = SyncEntity.getManagerChecklistReviewKey(employeeKey, checklistKey, executionDate, storeNumber)
            var newMngReview = findReviewByKey(saveKey)
            // One UTC timestamp serves as both created and updated date, so a new review starts
            // with the two equal.
            val todayDate = LocalDateTime.now(ZoneOffset.UTC)
            if (newMngReview != null) {
                newMngReview.updatedDate = todayDate
                // An existing review keeps its creation date and keys, and is marked not synced
                // again after each save.
                newMngReview.syncState = SyncEntity.notSynced(context)
            } else {
                // Review dated at the start of the execution day
                val zdt = LocalDateTime.of(executionDate, LocalTime.of(0, 0, 0))
                newMngReview = ManagerChecklistReview(
                    executionDate = zdt
                )
                newMngReview.employeeKey  = employeeKey
                newMngReview.checklistKey = checklistKey
                newMngReview.key = saveKey
                newMngReview.locationId = storeNumber
                newMngReview.createdDate = todayDate
                newMngReview.updatedDate = todayDate
                newMngReview.syncState = SyncEntity.notSynced(context)
            }

            repository.saveManagerReview(newMngReview)
        }
    }

    fun observeReviews(checklistKey: String, reviewDate: LocalDateTime, storeNumber: String): LiveData<List<ManagerChecklistReview>> =
        repository.observeManagerReviews(checklistKey, reviewDate, storeNumber)

    companion object {

    }
}
