/*
 * Suspending lookup of the thawing schedule for a given date in the store whose number is saved in
 * preferences.
 */
package com.bridabex.goops.sync

import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao
import kotlinx.coroutines.CoroutineScope
import app.util2.AppPreferences

class PreppingThawingScheduleFetcher(
    private val dao: PreppingThawingScheduleDao,
    private val date: String,
    private val data: PostSyncData
) : suspend (CoroutineScope) -> PreppingThawingSchedule? {
    override suspend fun invoke(scope: CoroutineScope): PreppingThawingSchedule? {
        // The store number is read at call time, not at construction, so a store change between
        // creating and invoking this object is picked up.
        val prefs = AppPreferences.getInstance(data.context)
        val storeNumber = prefs.getStoreNumber()
        return dao.getPreppingThawingSchedule(date, storeNumber)
    }
}
