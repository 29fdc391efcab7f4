/*
 * Converts and stores the task location array of a sync response for the server id, returning the
 * stored list, or Unit once an exception has been printed, logged and reported.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskLocation
import com.bridabex.checklist.service.retrofit.SyncWrapper

internal suspend fun taskLocationSaveCoroutine(serverId: String,
                                               wrapper: SyncWrapper,
                                               daoBundle: ChecklistDaoBundle): Any? {
    return try {
        val taskLocation = toSyncEntities(serverId, ArrayList(wrapper.taskLocationArray))
        daoBundle.taskLocationDao?.insertAll(taskLocation.map { it as TaskLocation })
        taskLocation
    } catch (exc: Exception) {
        exc.printStackTrace()
        logSyncError(serverId, "Checklist Exception - [taskLocationArray]", "[${exc.message}]")
        // The reporter receives a new Exception holding only the message text, not the caught one.
        ExceptionReporter.reportError(Exception(exc.message))
        Unit
    }
}
