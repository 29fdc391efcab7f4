/*
 * Wraps the thawing item and schedule DAOs for reads and writes scoped by schedule key and store
 * number. If a DAO is null, its reads return null and its writes do nothing. Counts are returned
 * as RxJava Observables converted from the DAO results, and saves are wrapped in Utilities task
 * helpers.
 */
package app.repository

import app.util2.Utilities
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao
import com.bridabex.goops.entity.PreppingThawingScheduleCount
import io.reactivex.Observable

class ThawingRepository(
    private val thawingItemDao: PreppingThawingItemDao?,
    private val scheduleDao: PreppingThawingScheduleDao?
) {

    fun getSchedule(scheduleKey: String) : PreppingThawingSchedule? {
        return scheduleDao?.fetchPreppingThawingScheduleByKey(scheduleKey)
    }

    fun getItemsForSchedule(scheduleKey: String, storeNumber: String) : List<PreppingThawingItem>? {
        return thawingItemDao?.getAllPreppingThawingItem(scheduleKey, storeNumber)
    }

    fun getThawingCounts(scheduleKeys: List<String>, storeNumber: String) : Observable<List<PreppingThawingScheduleCount>>? {
        return thawingItemDao?.getPreppingThawingCount(scheduleKeys, storeNumber)?.toObservable()
    }

    fun getUnscheduledThawingCounts(scheduleKeys: List<String>, storeNumber: String) : Observable<List<PreppingThawingScheduleCount>>? {
        // Takes the same key list as getThawingCounts but asks the DAO for its unscheduled count
        // query instead.
        return thawingItemDao?.getUnscheduledPreppingThawingCount(scheduleKeys, storeNumber)?.toObservable()
    }

    fun saveItem(item: PreppingThawingItem)  {
        // saveItem returns nothing to the caller, so completion cannot be observed; saveItems
        // returns an Observable for that.
        Utilities.runTask {
            thawingItemDao?.insertPreppingThawingItem(item)
        }
    }

    fun saveItems(items: List<PreppingThawingItem>?) : Observable<Void> {
       return Utilities.createTask {
            // A null list leaves nothing to insert.
            items?.let { thawingItemDao?.insertPreppingThawingItems(it) }
        }
    }
}
