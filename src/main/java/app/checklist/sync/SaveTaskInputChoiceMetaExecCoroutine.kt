/*
 * Logs, converts and bulk-inserts the synced task input choice meta exec array, returning the
 * converted list or Unit after a caught exception is printed, logged and reported.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskInputChoiceMetaExec
import com.bridabex.checklist.service.retrofit.SyncWrapper

suspend fun SaveTaskInputChoiceMetaExecCoroutine(syncWrapper: SyncWrapper, TAG: String, daoBundle: ChecklistDaoBundle): Any {
    return try {
        // The logged count is the raw received size, taken before conversion.
        logMessage("Saving Checklist Task input choice meta exec list [taskInputChoiceMetaExec] - it contains ${syncWrapper.taskInputChoiceMetaExecArray.size} items", "", isReportable = true)
        val itemsList = toSyncEntities(TAG, ArrayList(syncWrapper.taskInputChoiceMetaExecArray))
        // With a null DAO nothing is stored, yet the converted list is returned unchanged.
        daoBundle.taskInputChoiceMetaExecDao?.insertAll(itemsList.map { it as TaskInputChoiceMetaExec })
        itemsList
    } catch (exception: Exception) {
        exception.printStackTrace()
        logSyncError(TAG, "Checklist Exception - [taskInputChoiceMetaExec]", "[${exception.message}]")
        ExceptionReporter.reportError(Exception(exception.message))
        Unit
    }
}
