/*
 * Wraps the unscheduled-prepping DAO query as an invokable suspend object and returns the DAO's
 * nullable list unchanged.
 */
package com.bridabex.goops.sync

import com.bridabex.goops.database.entity.sync.UnscheduledPrepping
import com.bridabex.goops.database.interfaces.prepping.UnscheduledPreppingDao

class FetchUnsyncedPreppingSuspend(private val dao: UnscheduledPreppingDao) {

    suspend operator fun invoke(): List<UnscheduledPrepping>? {
        return dao.fetchUnsyncedUnscheduledPrepping()
    }
}
