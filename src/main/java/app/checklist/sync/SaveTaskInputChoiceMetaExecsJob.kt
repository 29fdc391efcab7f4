/*
 * Converts the sync payload's task input choice meta exec array into tagged entities and inserts
 * them all at once. Failures are printed, logged under the tag and reported instead of being
 * thrown.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskInputChoiceMetaExec
import com.bridabex.checklist.service.retrofit.SyncWrapper

// Yields the prepared entities, or Unit when saving failed.
internal suspend fun saveTaskInputChoiceMetaExecsJob(
    tag: String,
    syncWrapper: SyncWrapper,
    daoBundle: ChecklistDaoBundle
): Any {
    return try {
        val entities = toSyncEntities(tag, ArrayList(syncWrapper.taskInputChoiceMetaExecArray))
        // The cast to TaskInputChoiceMetaExec throws for any element of another type, and that
        // error lands in the catch. A null DAO skips the insert but still returns the entities.
        daoBundle.taskInputChoiceMetaExecDao?.insertAll(entities.map { it as TaskInputChoiceMetaExec })
        entities
    } catch (e: Exception) {
        e.printStackTrace()
        logSyncError(tag, "Checklist Exception - [taskInputChoiceMetaExec]", "[${e.message}]")
        ExceptionReporter.reportError(Exception(e.message))
        // Both paths return normally, so callers can only tell a failure by the Unit result.
        Unit
    }
}
