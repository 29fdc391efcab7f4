/*
 * Coordinates checklist syncing. A forced call only changes the repository's sync state. A normal
 * call syncs the repository when hasSyncedToday() is false and records or clears the sync error
 * from the result. It then starts the upload manager if uploads are pending. A one-permit
 * semaphore guards the check and set of uploadInProgress, so two concurrent callers cannot both
 * start an upload.
 */
package app.checklist.upload

import app.checklist2.ChecklistModule
import app.checklist3.ResourceStatus
import app.prefs2.ChecklistPrefs
import java.util.concurrent.Semaphore

object SyncManager {

    /**
     * Set to true when an upload is started; afterwards the upload manager's first callback writes
     * in whatever value it reports.
     */
    private var uploadInProgress = false

    /**
     * Logs every acquire and release through the module's logging provider before delegating, so
     * lock hand-offs show up in the log.
     */
    private val uploadSemaphore = object : Semaphore(1) {
        override fun acquire() {
            ChecklistModule.instance?.loggingProvider?.onSuccess("Acquiring Checklist Upload Semaphore", SyncManager::class.java.simpleName, "")
            super.acquire()
        }

        override fun release() {
            ChecklistModule.instance?.loggingProvider?.onSuccess("Releasing Checklist Upload Semaphore", SyncManager::class.java.simpleName, "")
            super.release()
        }
    }

    fun sync(force: Boolean) {

        // Nothing happens when the module instance is null.
        ChecklistModule.instance?.let { checklist ->
            val storeId = checklist.sessionProvider.appName
            val repository = checklist.repository
            val uploadManager = checklist.uploadManager
            val etag = ChecklistModule.instance?.storage?.getChecklistEtag()

            if (force) {
                repository.changeSyncState(etag.toString(), true) {}
            } else {
                // The repository is synced only when hasSyncedToday() returns false.
                val syncedToday = repository.hasSyncedToday()
                if (!syncedToday) {
                    checklist.loggingProvider?.onSuccess("Syncing checklist repository...", SyncManager::class.java.simpleName, "")
                    repository.setStoreId(storeId)
                    repository.syncRepository(storeId, false) {
                        if (it.status == ResourceStatus.ERROR) {
                            checklist.errorReportingProvider.fetchUsers(checklist.context, it){
                                ChecklistPrefs.getInstance(checklist.context).setSyncVersionError(it)
                            }
                        } else {
                            ChecklistPrefs.getInstance(checklist.context).setSyncVersionError(null)
                        }
                    }
                }

                // Blocks until the permit is free. Each branch below releases it exactly once, and
                // the release comes before uploadManager.start, so the permit is not held during
                // the upload.
                uploadSemaphore.acquire()
                if (uploadManager.hasPendingSync() && !uploadInProgress) {
                    uploadInProgress = true
                    uploadSemaphore.release()
                    checklist.loggingProvider?.onSuccess("Checklist upload is necessary...", SyncManager::class.java.simpleName, "")
                    uploadManager.setStoreId(storeId)
                    uploadManager.start({ uploadInProgress = it } , { checklist.loggingProvider?.onLogLoaded(it) })
                } else {
                    uploadSemaphore.release()
                }
            }
        }
    }
}
