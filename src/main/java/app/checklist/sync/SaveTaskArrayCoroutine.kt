/*
 * Converts the payload's task array in the same way, inserts the Task entities and returns them,
 * or returns Unit after logging and reporting a failure.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.Task
import com.bridabex.checklist.service.retrofit.SyncWrapper

suspend fun saveTaskArray(source: String, sync: SyncWrapper, daoBundle: ChecklistDaoBundle): Any {
  return try {
    val newList = toSyncEntities(source, java.util.ArrayList(sync.taskArray))
    // All casts finish before insertAll runs, so one element that is not a Task throws, and
    // nothing is inserted.
    daoBundle.taskDao?.insertAll(newList.map { it as Task })
    newList
  } catch (exception: Exception) {
    exception.printStackTrace()
    logSyncError(source, "Checklist Exception - [taskArray]", "[" + exception.message + "]")
    ExceptionReporter.reportError(Exception(exception.message))
    Unit
  }
}
