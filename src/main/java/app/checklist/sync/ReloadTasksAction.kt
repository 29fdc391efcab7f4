/*
 * A no-argument action that hands the stored etag, the regenerate flag and onComplete to
 * manager.changeSyncState each time it is invoked.
 */
package app.checklist.sync

import app.checklist3.Resource

class ReloadTasksAction(
    private val manager: ChecklistSyncManager,
    private val tempEtag: String?,
    private val regenerate: Boolean,
    private val onComplete: (Resource<Unit>) -> Unit
) : () -> Unit {
    override fun invoke() {
        manager.changeSyncState(tempEtag, regenerate, onComplete)
    }
}
