package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskSeverity
import com.bridabex.checklist.service.retrofit.SyncWrapper

suspend fun saveTaskSeverities(
    checklistId: String,
    wrapper: SyncWrapper,
    bundle: ChecklistDaoBundle
) = try {
    // Mapping, cast or insert failures are logged and passed to ExceptionReporter, not rethrown; a
    // null taskSeverityDao skips the insert.
    toSyncEntities(checklistId, ArrayList(wrapper.taskSeverityArray)).also { entities ->
        bundle.taskSeverityDao?.insertAll(entities.map { it as TaskSeverity })
    }
} catch (e: Exception) {
    e.printStackTrace()
    logSyncError(checklistId, "Checklist Exception - [taskSeverityArray]", "[${e.message}]")
    ExceptionReporter.reportError(Exception(e.message))
}
