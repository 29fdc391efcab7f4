/*
 * Ignores its Boolean argument and calls manager.changeSyncState with the stored etag, the
 * regenerate flag and onComplete, in that order.
 */
package app.checklist.sync

import app.checklist3.Resource

class RefreshOnSuccessCallback(val manager: ChecklistSyncManager, private val tempEtag: String?, private val regenerate: Boolean, private val onComplete: (Resource<Unit>) -> Unit) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        manager.changeSyncState(tempEtag, regenerate, onComplete)
    }
}
