/*
 * Turns the sync payload's task file meta exec array into tagged entities and bulk-inserts them
 * through the bundle's DAO. Any exception becomes a printed trace, a sync log entry and an error
 * report.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskFileMetaExec
import com.bridabex.checklist.service.retrofit.SyncWrapper

// Yields the prepared entities, or Unit when saving failed.
internal suspend fun saveTaskFileMetaExecsJob(
    tag: String,
    syncWrapper: SyncWrapper,
    daoBundle: ChecklistDaoBundle
): Any {
    return try {
        val entities = toSyncEntities(tag, ArrayList(syncWrapper.taskFileMetaExecArray))
        // Each entity is cast to TaskFileMetaExec, so an element of another type throws
        // ClassCastException into the catch. When the DAO is null, the insert is skipped but the
        // entities are still returned.
        daoBundle.taskFileMetaExecDao?.insertAll(entities.map { it as TaskFileMetaExec })
        entities
    } catch (e: Exception) {
        e.printStackTrace()
        logSyncError(tag, "Checklist Exception - [taskFileMetaExecArray]", "[${e.message}]")
        // Only the message reaches the reporter, because a new Exception is built without the
        // original as its cause.
        ExceptionReporter.reportError(Exception(e.message))
        Unit
    }
}
