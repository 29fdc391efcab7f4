/*
 * Suspending callable that, when invoked, calls updateSyncStatus on its PostSyncData with that
 * object's own context and the values 0 and 2.
 */
package com.bridabex.goops.sync

import kotlinx.coroutines.CoroutineScope

class ChangesDatabaseUpdater(private val data: PostSyncData) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        data.updateSyncStatus(data.context, 0, 2)
    }
}
