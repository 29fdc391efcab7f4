/*
 * A no-argument action that forwards the manager's checklistDao and the stored regenerate flag to
 * manager.regenerateOccurrences.
 */
package app.checklist.sync

class CacheRefreshAction(val manager: ChecklistSyncManager, private val regenerate: Boolean) : () -> Unit {

    override fun invoke() {
        manager.regenerateOccurrences(manager.checklistDao, regenerate)
    }
}
