/*
 * Converts the sync response's time limit array for the server id and inserts it via its DAO,
 * returning the list, or Unit after any exception is logged and reported.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TimeLimit
import com.bridabex.checklist.service.retrofit.SyncWrapper

internal suspend fun timeLimitSaveCoroutine(serverId: String,
                                            wrapper: SyncWrapper,
                                            daoBundle: ChecklistDaoBundle): Any? {
    return try {
        // Conversion works on a new ArrayList copy, not on the wrapper's own collection.
        val timeLimit = toSyncEntities(serverId, ArrayList(wrapper.timeLimitArray))
        daoBundle.timeLimitDao?.insertAll(timeLimit.map { it as TimeLimit })
        timeLimit
    } catch (exc: Exception) {
        exc.printStackTrace()
        logSyncError(serverId, "Checklist Exception - [timeLimitArray]", "[${exc.message}]")
        ExceptionReporter.reportError(Exception(exc.message))
        Unit
    }
}
