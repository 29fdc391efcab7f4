/*
 * Forwards prepping and thawing schedule, item and count requests to a ThawingRepository and keeps
 * no state of its own. The repository may be null. In that case every getter returns null and
 * every save does nothing, so callers must handle null results. Count streams and batch saves are
 * handed back as the repository's Observables unchanged.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.ThawingRepository
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule
import com.bridabex.goops.entity.PreppingThawingScheduleCount
import listresult.PreppingThawingListResult
import io.reactivex.Observable

class PreppingThawingViewModel(
    private val preppingThawingRepository: ThawingRepository?,
) : ViewModel() {

    fun getSchedule(scheduleKey: String): PreppingThawingSchedule? {
        return preppingThawingRepository?.getSchedule(scheduleKey)
    }

    /**
     * Wraps the repository's items in a PreppingThawingListResult only when they are non-null, so
     * both a missing repository and a null lookup give null.
     */
    fun getItemsForSchedule(scheduleKey: String, storeNumber: String): PreppingThawingListResult? {
        val itemsForSchedule = preppingThawingRepository?.getItemsForSchedule(scheduleKey, storeNumber)

        return itemsForSchedule?.let { PreppingThawingListResult(it) }
    }

    /**
     * Uses getUnscheduledThawingCounts, while loadScheduleCounts below uses getThawingCounts, even
     * though the two signatures match.
     */
    fun observeScheduleCounts(
        scheduleKeys: List<String>,
        storeNumber: String
    ): Observable<List<PreppingThawingScheduleCount>>? {
        return preppingThawingRepository?.getUnscheduledThawingCounts(scheduleKeys, storeNumber)
    }

    fun loadScheduleCounts(
        scheduleKeys: List<String>,
        storeNumber: String
    ): Observable<List<PreppingThawingScheduleCount>>? {
        return preppingThawingRepository?.getThawingCounts(scheduleKeys, storeNumber)
    }

    fun saveItem(item: PreppingThawingItem) {
        preppingThawingRepository?.saveItem(item)
    }

    /**
     * A null items list is passed through to the repository as is.
     */
    fun saveItems(items: List<PreppingThawingItem>?): Observable<Void>? {
        return preppingThawingRepository?.saveItems(items)
    }
}
