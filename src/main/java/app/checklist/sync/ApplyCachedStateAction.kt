/*
 * Passes the manager's checklistDao and the stored regenerate flag to
 * manager.regenerateOccurrences on each invoke.
 */
package app.checklist.sync

class ApplyCachedStateAction(private val manager: ChecklistSyncManager, private val regenerate: Boolean) : () -> Unit {
    override fun invoke() {
        manager.regenerateOccurrences(manager.checklistDao, regenerate)
    }
}
