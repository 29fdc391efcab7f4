/*
 * Ignores the Boolean it receives. It stores the etag as a Long, or 0 when null, then moves
 * not-synced entities to syncing and reports true to the callback.
 */
package app.checklist.sync

import app.checklist2.ChecklistModule
import com.bridabex.checklist.persistence.database.entity.SyncEntity

internal class SyncStateCallback(private val etag: String?, val manager: ChecklistSyncManager, private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        ChecklistModule.instance?.apply {
            storage?.apply {
                setNomeEtag(etag?.toLong() ?: 0)
            }
        }
        manager.changeSyncState(SyncEntity.notSynced(manager.context), SyncEntity.syncing(manager.context))
        callback(true)
    }
}
