/*
 * Suspending lookup of one unscheduled prepping record by key, limited to the store number
 * currently saved in preferences; it returns whatever the DAO gives for that key and store.
 */
package com.bridabex.goops.sync

import com.bridabex.goops.database.entity.sync.UnscheduledPrepping
import com.bridabex.goops.database.interfaces.prepping.UnscheduledPreppingDao
import kotlinx.coroutines.CoroutineScope
import app.util2.AppPreferences

class UnscheduledPreppingFetcher(
    private val dao: UnscheduledPreppingDao,
    private val key: String,
    private val data: PostSyncData
) : suspend (CoroutineScope) -> UnscheduledPrepping? {
    override suspend fun invoke(scope: CoroutineScope): UnscheduledPrepping? {
        // The store number is read on every call, not captured when the object is built.
        val prefs = AppPreferences.getInstance(data.context)
        val storeNumber = prefs.getStoreNumber()
        return dao.getUnscheduledPreppingByKeySync(key, storeNumber)
    }
}
