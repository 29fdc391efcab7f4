/*
 * Exposes the DAO query for unsynced stores as a suspend object callers invoke like a function.
 */
package com.bridabex.goops.sync

import com.bridabex.goops.database.entity.sync.Store
import com.bridabex.goops.database.interfaces.MainDao

class FetchUnsyncStoresSuspend(private val dao: MainDao) {

    suspend operator fun invoke(): List<Store>? {
        return dao.fetchUnsyncStore()
    }
}
