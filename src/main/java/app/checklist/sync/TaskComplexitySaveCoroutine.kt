/*
 * Saves task complexity records from a sync response: converts them for the server id, inserts
 * them, and returns the list; failures become Unit after being printed, logged and reported.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskComplexity
import com.bridabex.checklist.service.retrofit.SyncWrapper

internal suspend fun taskComplexitySaveCoroutine(serverId: String,
                                                 wrapper: SyncWrapper,
                                                 daoBundle: ChecklistDaoBundle): Any? {
    return try {
        val taskComplexity = toSyncEntities(serverId, ArrayList(wrapper.taskComplexityArray))
        daoBundle.taskComplexityDao?.insertAll(taskComplexity.map { it as TaskComplexity })
        taskComplexity
    } catch (exc: Exception) {
        exc.printStackTrace()
        logSyncError(serverId, "Checklist Exception - [taskComplexityArray]", "[${exc.message}]")
        ExceptionReporter.reportError(Exception(exc.message))
        // Returning Unit rather than null means this function's result is never null, even on
        // failure.
        Unit
    }
}
