/*
 * Stores the task step meta exec records from a sync response. It logs the incoming count,
 * converts the items with toSyncEntities, and inserts them as TaskStepMetaExec in one call.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import com.bridabex.checklist.persistence.database.entity.TaskStepMetaExec
import com.bridabex.checklist.service.retrofit.SyncWrapper

/**
 * Returns the prepared entities on success, or Unit once the error is reported and passed to
 * ExceptionReporter.
 */
fun SaveTaskStepMetaExecCoroutine(responseObj: SyncWrapper, TAG: String, checklistDaoBundle: ChecklistDaoBundle): Any {
    return try {
        logMessage("Saving Checklist Task step meta exec list [taskStepMetaExecArray] - it contains ${responseObj.taskStepMetaExecArray.size} items", "", true)

        val entities = toSyncEntities(TAG, ArrayList<SyncEntity>(responseObj.taskStepMetaExecArray))
        // With a null dao, nothing is written, but the list is still returned.
        checklistDaoBundle.taskStepMetaExecDao?.insertAll(entities.map { it as TaskStepMetaExec })
        entities
    } catch (e: Exception) {
        // Only the message text reaches ExceptionReporter, wrapped in a new Exception, so the
        // original stack trace is seen only in the printed output.
        logSyncError(TAG, "Checklist Exception - [taskStepMetaExecArray]", "[${e.message}]")
        e.printStackTrace()
        ExceptionReporter.reportError(Exception(e.message))
        Unit
    }
}
