/*
 * Follows the same flow as the checklist saver, but for the schedule array: convert with
 * toSyncEntities, insert through the schedule DAO and return the list. On any exception it prints,
 * logs and reports it, then returns Unit.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.ChecklistSchedule
import com.bridabex.checklist.service.retrofit.SyncWrapper

internal class ChecklistScheduleSaver(
    private val key: String,
    private val wrapper: SyncWrapper,
    private val bundle: ChecklistDaoBundle
) {
    fun save(): Any {
        return try {
            // Copying into a new ArrayList hands toSyncEntities a list separate from the wrapper's
            // own.
            val entities = toSyncEntities(key, ArrayList(wrapper.checklistScheduleArray))
            bundle.checklistScheduleDao?.insertAll(entities.map { it as ChecklistSchedule })
            entities
        } catch (e: Exception) {
            e.printStackTrace()
            logSyncError(key, "Checklist Exception - [checklistScheduleArray]", "[${e.message}]",)
            ExceptionReporter.reportError(Exception(e.message))
            // On failure the result is Unit rather than the saved entities
            Unit
        }
    }
}
