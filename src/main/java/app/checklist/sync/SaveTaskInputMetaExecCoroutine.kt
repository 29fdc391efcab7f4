/*
 * Converts the synced task input meta exec array into entities and bulk-inserts them, returning
 * the converted list on success or Unit after a failure is logged and reported.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskInputMetaExec
import com.bridabex.checklist.service.retrofit.SyncWrapper

suspend fun SaveTaskInputMetaExecCoroutine(syncWrapper: SyncWrapper, TAG: String, daoBundle: ChecklistDaoBundle): Any {
    return try {
        logMessage("Saving Checklist Task input meta exec list [taskInputMetaExecArray] - it contains ${syncWrapper.taskInputMetaExecArray.size} items", "", isReportable = true)
        val itemsList = toSyncEntities(TAG, ArrayList(syncWrapper.taskInputMetaExecArray))
        // A cast failure throws here and falls into the catch; a null DAO silently skips the
        // insert.
        daoBundle.taskInputMetaExecDao?.insertAll(itemsList.map { it as TaskInputMetaExec })
        itemsList
    } catch (exception: Exception) {
        exception.printStackTrace()
        logSyncError(TAG, "Checklist Exception - [taskInputMetaExecArray]", "[${exception.message}]")
        ExceptionReporter.reportError(Exception(exception.message))
        Unit
    }
}
