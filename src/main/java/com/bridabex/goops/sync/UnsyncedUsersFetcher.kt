/*
 * Suspending wrapper returning the users MainDao reports as unsynced; the scope is ignored and a
 * null result passes straight through.
 */
package com.bridabex.goops.sync

import com.bridabex.goops.database.entity.sync.User
import com.bridabex.goops.database.interfaces.MainDao
import kotlinx.coroutines.CoroutineScope

class UnsyncedUsersFetcher(private val dao: MainDao) : suspend (CoroutineScope) -> List<User>? {
    override suspend fun invoke(scope: CoroutineScope): List<User>? {
        return dao.fetchUnsyncedUsers()
    }
}
