/*
 * Stores the task meta exec records from a sync response. It logs how many arrived, converts them
 * through toSyncEntities with the caller's tag, then casts each entity to TaskMetaExec and inserts
 * the whole list at once.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import com.bridabex.checklist.persistence.database.entity.TaskMetaExec
import com.bridabex.checklist.service.retrofit.SyncWrapper

/**
 * Returns the prepared entities on success, or Unit once the error is reported and passed to
 * ExceptionReporter.
 */
fun SaveTaskMetaExecCoroutine(responseObj: SyncWrapper, TAG: String, checklistDaoBundle: ChecklistDaoBundle): Any {
    return try {
        logMessage("Saving Checklist Task meta exec list [taskMetaExecArray] - it contains ${responseObj.taskMetaExecArray.size} items", "", true)

        val entities = toSyncEntities(TAG, ArrayList<SyncEntity>(responseObj.taskMetaExecArray))
        // When the dao is null, the insert is skipped and the entities are still returned. A
        // failed cast throws into the catch.
        checklistDaoBundle.taskMetaExecDao?.insertAll(entities.map { it as TaskMetaExec })
        entities
    } catch (e: Exception) {
        e.printStackTrace()
        logSyncError(TAG, "Checklist Exception - [taskMetaExecArray]", "[${e.message}]")
        ExceptionReporter.reportError(Exception(e.message))
        Unit
    }
}
