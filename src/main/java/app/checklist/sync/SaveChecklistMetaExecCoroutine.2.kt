package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.ChecklistMetaExec
import com.bridabex.checklist.service.retrofit.SyncWrapper

/**
 * Result is the converted list, or Unit when conversion, cast or insert throws.
 */
suspend fun saveChecklistMetaExec(source: String, sync: SyncWrapper, daoBundle: ChecklistDaoBundle): Any {
  return try {
    val newList = toSyncEntities(source, java.util.ArrayList(sync.checklistMetaExecArray))
    // Every element must be a ChecklistMetaExec; one mismatch fails the whole batch before the
    // insert.
    daoBundle.checklistMetaExecDao?.insertAll(newList.map { it as ChecklistMetaExec })
    newList
  } catch (exception: Exception) {
    exception.printStackTrace()
    logException(
      source,
      "Checklist Exception - [checklistMetaExecArray]",
      "[" + exception.message + "]"
    )
    reportError(exception.message.toErrorInfo())
    Unit
  }
}
