/*
 * Moves every entity whose sync state is syncing into the synced state through the manager.
 * UpdateCallback runs it after the server confirms an update.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.SyncEntity

internal class MarkSyncedAction(val manager: ChecklistSyncManager) : () -> Unit {
    override fun invoke() {
        logMessage("Changing state of all entities", "[From SYNCINC to SYNCED]")

        manager.changeSyncState(SyncEntity.syncing(manager.context), SyncEntity.synced())
    }
}
