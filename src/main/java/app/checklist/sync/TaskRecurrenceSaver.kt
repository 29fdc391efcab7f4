/*
 * Converts the task recurrence array with toSyncEntities, inserts it through the recurrence DAO
 * and returns the list, or returns Unit after printing, logging and reporting any exception.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskRecurrence
import com.bridabex.checklist.service.retrofit.SyncWrapper

internal class TaskRecurrenceSaver(
    private val key: String,
    private val wrapper: SyncWrapper,
    private val bundle: ChecklistDaoBundle
) {
    fun save(): Any {
        return try {
            val entities = toSyncEntities(key, ArrayList(wrapper.taskRecurrenceArray))
            bundle.taskRecurrenceDao?.insertAll(entities.map { it as TaskRecurrence })
            entities
        } catch (e: Exception) {
            e.printStackTrace()
            logSyncError(key, "Checklist Exception - [taskRecurrenceArray]", "[${e.message}]",)
            // Only the message is carried into the reported Exception; the original exception type
            // and stack trace are not attached.
            ExceptionReporter.reportError(Exception(e.message))
            // On failure the result is Unit rather than the saved entities
            Unit
        }
    }
}
