/*
 * Converts the task severity array of a sync response for the server id, inserts it through the
 * severity DAO and returns the list; any exception yields Unit after logging and reporting.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskSeverity
import com.bridabex.checklist.service.retrofit.SyncWrapper

internal suspend fun taskSeveritySaveCoroutine(serverId: String,
                                               wrapper: SyncWrapper,
                                               daoBundle: ChecklistDaoBundle): Any? {
    return try {
        val taskSeverity = toSyncEntities(serverId, ArrayList(wrapper.taskSeverityArray))
        daoBundle.taskSeverityDao?.insertAll(taskSeverity.map { it as TaskSeverity })
        taskSeverity
    } catch (exc: Exception) {
        exc.printStackTrace()
        // The log entry carries the server id, the array's name and the bracketed exception
        // message.
        logSyncError(serverId, "Checklist Exception - [taskSeverityArray]", "[${exc.message}]")
        ExceptionReporter.reportError(Exception(exc.message))
        Unit
    }
}
