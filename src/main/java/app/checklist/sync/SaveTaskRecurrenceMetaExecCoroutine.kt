/*
 * Saves only those synced task recurrence meta exec records whose taskRecurrenceKey already exists
 * in the task recurrence table. The keys are read first, the records are filtered against them,
 * and then the rest are converted and inserted, so the task recurrence rows must be stored before
 * this call.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskRecurrenceMetaExec
import com.bridabex.checklist.service.retrofit.SyncWrapper

suspend fun SaveTaskRecurrenceMetaExecCoroutine(daoBundle: ChecklistDaoBundle, syncWrapper: SyncWrapper, TAG: String): Any {
    return try {
        // A null DAO yields an empty key list, which filters out every record.
        val taskRecurrenceKeyList = daoBundle.taskRecurrenceDao?.getAllKeys() ?: ArrayList()
        // For example, 5 received records of which 3 carry stored keys leave 3 to save, logged as
        // received 5, contains 3.
        val taskRecurrenceMetaExecList = syncWrapper.taskRecurrenceMetaExecArray.filter { taskRecurrenceKeyList.contains(it.taskRecurrenceKey) }
        logMessage("Saving task recurrence meta exec list [taskRecurrenceMetaExecArray][received ${syncWrapper.taskRecurrenceMetaExecArray.size} items] - it contains ${taskRecurrenceMetaExecList.size} items", "", isReportable = true)
        val itemsList = toSyncEntities(TAG, ArrayList(taskRecurrenceMetaExecList))
        daoBundle.taskRecurrenceMetaExecDao?.insertAll(itemsList.map { it as TaskRecurrenceMetaExec })
        itemsList
    } catch (exception: Exception) {
        exception.printStackTrace()
        logSyncError(TAG, "Checklist Exception - [taskRecurrenceMetaExecArray]", "[${exception.message}]")
        ExceptionReporter.reportError(Exception(exception.message))
        Unit
    }
}
