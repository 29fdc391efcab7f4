/*
 * Converts the task recurrence session array with toSyncEntities, inserts it through its DAO and
 * returns the list; any exception is printed, logged with the array's label and reported, then
 * replaced by Unit.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskRecurrenceSession
import com.bridabex.checklist.service.retrofit.SyncWrapper

internal class TaskRecurrenceSessionSaver(
    private val key: String,
    private val wrapper: SyncWrapper,
    private val bundle: ChecklistDaoBundle
) {
    /**
     * Callers get Any, either the entity list on success or Unit on failure, so they must check
     * the type before using it.
     */
    fun save(): Any {
        return try {
            val entities = toSyncEntities(key, ArrayList(wrapper.taskRecurrenceSessionArray))
            bundle.taskRecurrenceSessionDao?.insertAll(entities.map { it as TaskRecurrenceSession })
            entities
        } catch (e: Exception) {
            e.printStackTrace()
            logSyncError(key, "Checklist Exception - [taskRecurrenceSessionArray]", "[${e.message}]",)
            ExceptionReporter.reportError(Exception(e.message))
            // On failure the result is Unit rather than the saved entities
            Unit
        }
    }
}
