/*
 * Saves task file links from a sync response, but only those whose task key and file key already
 * exist locally. Task and file rows must therefore be stored before this runs. The kept links go
 * through toSyncEntities and one insertAll. Errors are logged and reported, and the call returns
 * Unit.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import com.bridabex.checklist.persistence.database.entity.TaskFile
import com.bridabex.checklist.service.retrofit.SyncWrapper

fun SaveTaskFilesCoroutine(checklistDaoBundle: ChecklistDaoBundle, responseObj: SyncWrapper, TAG: String): Any {
    return try {
        // A null dao gives an empty key list, which drops every incoming link.
        val taskKeys = checklistDaoBundle.taskDao?.getAllKeys() ?: mutableListOf()
        val fileKeys = checklistDaoBundle.fileDao?.getAllKeys() ?: mutableListOf()
        val taskFileList = mutableListOf<TaskFile>()
        // Only task files whose task and file are both stored locally are kept
        responseObj.taskFileArray.forEach { taskFile ->
            if (taskKeys.contains(taskFile.taskKey) && fileKeys.contains(taskFile.fileKey)) {
                taskFileList.add(taskFile)
            }
        }

        // The received count and the kept count are both logged, so their difference shows how
        // many links were dropped.
        logMessage("Saving Task file list [taskFileArray][received ${responseObj.taskFileArray.size} items] - it contains ${taskFileList.size} items", "", true)

        val entities = toSyncEntities(TAG, ArrayList<SyncEntity>(taskFileList))
        checklistDaoBundle.taskFileDao?.insertAll(entities.map { it as TaskFile })
        entities
    } catch (e: Exception) {
        e.printStackTrace()
        logSyncError(TAG, "Checklist Exception - [taskFileArray]", "[${e.message}]")
        ExceptionReporter.reportError(Exception(e.message))
        Unit
    }
}
