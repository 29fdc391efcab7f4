/*
 * Regenerates occurrences through the manager's checklist DAO, passing false as the flag.
 */
package app.checklist.sync

internal class ResumeSyncAction(val manager: ChecklistSyncManager) : () -> Unit {
    override fun invoke() {
        manager.regenerateOccurrences(manager.checklistDao, false)

    }
}
