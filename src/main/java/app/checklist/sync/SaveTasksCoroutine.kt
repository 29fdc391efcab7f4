/*
 * Converts the task records of a sync response with toSyncEntities and inserts them as Task rows.
 * It returns the list, or Unit after an error is logged and reported.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import com.bridabex.checklist.persistence.database.entity.Task
import com.bridabex.checklist.service.retrofit.SyncWrapper

fun SaveTasksCoroutine(TAG: String, responseObj: SyncWrapper, checklistDaoBundle: ChecklistDaoBundle): Any {
    return try {
        val entities = toSyncEntities(TAG, ArrayList<SyncEntity>(responseObj.taskArray))
        // A null dao skips the insert. A non-Task entity fails the cast and is caught below.
        checklistDaoBundle.taskDao?.insertAll(entities.map { it as Task })
        entities
    } catch (e: Exception) {
        e.printStackTrace()
        logSyncError(TAG, "Checklist Exception - [taskArray]", "[${e.message}]")
        ExceptionReporter.reportError(Exception(e.message))
        Unit
    }
}
