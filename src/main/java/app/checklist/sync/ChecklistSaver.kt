/*
 * Converts the sync response's checklist array with toSyncEntities, inserts it through the
 * checklist DAO and returns the list; any exception is printed, logged, reported and yields Unit.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.Checklist
import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.service.retrofit.SyncWrapper

internal class ChecklistSaver(
    private val key: String,
    private val wrapper: SyncWrapper,
    private val bundle: ChecklistDaoBundle
) {
    fun save(): Any {
        return try {
            val entities = toSyncEntities(key, ArrayList(wrapper.checklistArray))
            // With a null DAO the insert is skipped, yet the entities are still returned; a
            // non-Checklist element fails the cast and is caught.
            bundle.checklistDao?.insertAll(entities.map { it as Checklist })
            entities
        } catch (e: Exception) {
            e.printStackTrace()
            logSyncError(key, "Checklist Exception - [checklistArray]", "[${e.message}]",)
            ExceptionReporter.reportError(Exception(e.message))
            // On failure the result is Unit rather than the saved entities
            Unit
        }
    }
}
