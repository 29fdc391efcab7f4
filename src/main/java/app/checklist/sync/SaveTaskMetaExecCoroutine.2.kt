package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import com.bridabex.checklist.persistence.database.entity.TaskMetaExec
import com.bridabex.checklist.service.retrofit.SyncWrapper

suspend fun saveTaskMetaExec(source: String, sync: SyncWrapper, daoBundle: ChecklistDaoBundle): Any {
  return try {
    // Declared as List<SyncEntity>, so only the cast below narrows elements to TaskMetaExec.
    val newList: List<SyncEntity> =
      toSyncEntities(source, java.util.ArrayList(sync.taskMetaExecArray))
    daoBundle.taskMetaExecDao?.insertAll(newList.map { it as TaskMetaExec })
    // Returned even when taskMetaExecDao is null and nothing was written.
    newList
  } catch (exception: Exception) {
    exception.printStackTrace()
    logException(
      source,
      "Checklist Exception - [taskMetaExecArray]",
      "[" + exception.message + "]"
    )
    // The error goes to both the log and the reporter; the caller sees only Unit.
    reportError(exception.message.toErrorInfo())
    Unit
  }
}
