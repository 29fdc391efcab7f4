/*
 * Converts this response's additional-content array for the server id and inserts it through its
 * DAO, returning the list, or Unit after logging and reporting a failure.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.NomeTaskAdditionalContent
import com.bridabex.checklist.service.retrofit.SyncWrapper

internal suspend fun nomeTaskAdditionalContentSaveCoroutine(serverId: String,
                                                            wrapper: SyncWrapper,
                                                            daoBundle: ChecklistDaoBundle): Any? {
    return try {
        val content = toSyncEntities(serverId, ArrayList(wrapper.nomeTaskAdditionalContent))
        // Each element is cast, so one of another type throws ClassCastException and is handled by
        // the catch below.
        daoBundle.nomeTaskAdditionalContentDao?.insertAll(content.map { it as NomeTaskAdditionalContent })
        content
    } catch (exc: Exception) {
        exc.printStackTrace()
        logSyncError(serverId, "Checklist Exception - [taskRecurrenceSessionArray]", "[${exc.message}]")
        ExceptionReporter.reportError(Exception(exc.message))
        Unit
    }
}
