package app.checklist.sync

/**
 * Posted only when code() is not 200 and schedule entries already exist.
 */
class ApplyCachedStateOnFailure(private val manager: ChecklistSyncManager, private val regenerate: Boolean) : () -> Unit {
    override fun invoke() {
        manager.regenerateOccurrences(manager.checklistDao, regenerate)
    }
}
