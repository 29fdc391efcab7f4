/*
 * Turns the payload's taskFileArray into TaskFile entities, inserts them and returns them, with
 * Unit signalling a caught failure.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskFile
import com.bridabex.checklist.service.retrofit.SyncWrapper

suspend fun saveTaskFile(source: String, sync: SyncWrapper, daoBundle: ChecklistDaoBundle): Any {
  return try {
    val newList = toSyncEntities(source, java.util.ArrayList(sync.taskFileArray))
    daoBundle.taskFileDao?.insertAll(newList.map { it as TaskFile })
    newList
  } catch (exception: Exception) {
    exception.printStackTrace()
    logSyncError(source, "Checklist Exception - [taskFileArray]", "[" + exception.message + "]")
    // Only the message goes into the reported exception, so the original type and stack trace
    // appear only in the printStackTrace output.
    ExceptionReporter.reportError(Exception(exception.message))
    Unit
  }
}
