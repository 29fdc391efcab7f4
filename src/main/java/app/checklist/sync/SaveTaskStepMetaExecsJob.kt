/*
 * Converts the sync payload's task step meta exec array into tagged entities and inserts them
 * through the bundle's DAO. Unlike the sibling jobs, it writes the sync log entry before printing
 * the stack trace.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskStepMetaExec
import com.bridabex.checklist.service.retrofit.SyncWrapper

// Yields the prepared entities, or Unit when saving failed.
internal suspend fun saveTaskStepMetaExecsJob(
    tag: String,
    syncWrapper: SyncWrapper,
    daoBundle: ChecklistDaoBundle
): Any {
    return try {
        val entities = toSyncEntities(tag, ArrayList(syncWrapper.taskStepMetaExecArray))
        // Each entity is cast to TaskStepMetaExec, so a mismatch throws into the catch. With a
        // null DAO, the insert does not run but the entities are still returned.
        daoBundle.taskStepMetaExecDao?.insertAll(
            entities.map { it as TaskStepMetaExec }
        )
        entities
    } catch (e: Exception) {
        logSyncError(tag, "Checklist Exception - [taskStepMetaExecArray]", "[${e.message}]")

        e.printStackTrace()
        // The report wraps only the message in a fresh Exception, so the original stack trace is
        // not included.
        ExceptionReporter.reportError(Exception(e.message))
        Unit
    }
}
