/*
 * A no-argument action that calls manager.regenerateOccurrences with the manager's checklistDao
 * and the regenerate flag fixed at construction.
 */
package app.checklist.sync

class ApplyCachedStateOnNotModified(private val manager: ChecklistSyncManager, private val regenerate: Boolean) : () -> Unit {
    override fun invoke() {
        manager.regenerateOccurrences(manager.checklistDao, regenerate)
    }
}
