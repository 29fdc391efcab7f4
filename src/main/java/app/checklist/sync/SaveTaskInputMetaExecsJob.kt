/*
 * Builds tagged entities from the sync payload's task input meta exec array and bulk-inserts them
 * through the bundle's DAO. On any exception it prints the trace, logs under the tag and reports
 * the error.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskInputMetaExec
import com.bridabex.checklist.service.retrofit.SyncWrapper

// Yields the prepared entities, or Unit when saving failed.
internal suspend fun saveTaskInputMetaExecsJob(
    tag: String,
    syncWrapper: SyncWrapper,
    daoBundle: ChecklistDaoBundle
): Any {
    return try {
        val entities = toSyncEntities(tag, ArrayList(syncWrapper.taskInputMetaExecArray))
        // A TaskInputMetaExec cast on each element means a wrong-typed entity throws inside the
        // try. If the DAO is absent, nothing is inserted and the entities are still returned.
        daoBundle.taskInputMetaExecDao?.insertAll(entities.map { it as TaskInputMetaExec })
        entities
    } catch (e: Exception) {
        e.printStackTrace()
        logSyncError(tag, "Checklist Exception - [taskInputMetaExecArray]", "[${e.message}]")
        ExceptionReporter.reportError(Exception(e.message))
        Unit
    }
}
