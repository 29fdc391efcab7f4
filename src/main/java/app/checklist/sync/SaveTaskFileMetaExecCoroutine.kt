/*
 * Logs the received task file meta exec count, converts the array into entities and inserts them
 * with one DAO call. Conversion, casting and insertion share one try block, so a failure in any of
 * them ends in the catch path.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskFileMetaExec
import com.bridabex.checklist.service.retrofit.SyncWrapper

/**
 * Returns the converted list, or Unit once a failure is logged and reported through ExceptionReporter.
 */
suspend fun SaveTaskFileMetaExecCoroutine(syncWrapper: SyncWrapper, TAG: String, daoBundle: ChecklistDaoBundle): Any {
    return try {
        logMessage("Saving Checklist Task file meta exec list [taskFileMetaExecArray]MetaExec] - it contains ${syncWrapper.taskFileMetaExecArray.size} items", "", isReportable = true)
        val itemsList = toSyncEntities(TAG, ArrayList(syncWrapper.taskFileMetaExecArray))
        // An element that is not a TaskFileMetaExec throws ClassCastException here, which the
        // catch turns into a Unit result.
        daoBundle.taskFileMetaExecDao?.insertAll(itemsList.map { it as TaskFileMetaExec })
        itemsList
    } catch (exception: Exception) {
        exception.printStackTrace()
        logSyncError(TAG, "Checklist Exception - [taskFileMetaExecArray]", "[${exception.message}]")
        // Only the message is rewrapped, so the reported exception carries a new stack trace
        // rather than the original one.
        ExceptionReporter.reportError(Exception(exception.message))
        Unit
    }
}
