/*
 * Keeps the synced task recurrence session meta exec records whose taskRecurrenceSessionKey
 * matches a stored session key, then converts and bulk-inserts them. It returns the saved list, or
 * Unit after a failure. Sessions must already be persisted, or their records are dropped.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskRecurrenceSessionMetaExec
import com.bridabex.checklist.service.retrofit.SyncWrapper

suspend fun SaveTaskRecurrenceSessionMetaExecCoroutine(daoBundle: ChecklistDaoBundle, syncWrapper: SyncWrapper, TAG: String): Any {
    return try {
        // With no session DAO the key list is empty, so nothing passes the filter.
        val taskRecurrenceSessionKeyList = daoBundle.taskRecurrenceSessionDao?.getAllKeys() ?: ArrayList()
        // contains scans the key list once for each record, so the cost grows with records times
        // keys.
        val taskRecurrenceSessionMetaExecList = syncWrapper.taskRecurrenceSessionMetaExecArray.filter { taskRecurrenceSessionKeyList.contains(it.taskRecurrenceSessionKey) }
        // Both counts are logged, so the number of records dropped by the filter is their
        // difference.
        logMessage("Saving task recurrence session meta exec list [taskRecurrenceSessionMetaExecArray][received ${syncWrapper.taskRecurrenceSessionMetaExecArray.size} items] - it contains ${taskRecurrenceSessionMetaExecList.size} items", "", isReportable = true)
        val itemsList = toSyncEntities(TAG, ArrayList(taskRecurrenceSessionMetaExecList))
        daoBundle.taskRecurrenceSessionMetaExecDao?.insertAll(itemsList.map { it as TaskRecurrenceSessionMetaExec })
        itemsList
    } catch (exception: Exception) {
        exception.printStackTrace()
        logSyncError(TAG, "Checklist Exception - [taskRecurrenceSessionMetaExecArray]", "[${exception.message}]")
        ExceptionReporter.reportError(Exception(exception.message))
        Unit
    }
}
