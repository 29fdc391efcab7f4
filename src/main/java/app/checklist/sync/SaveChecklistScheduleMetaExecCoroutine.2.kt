package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.ChecklistScheduleMetaExec
import com.bridabex.checklist.service.retrofit.SyncWrapper

/**
 * Returns a List on success and Unit on failure, so callers check the type.
 */
suspend fun saveChecklistScheduleMetaExec(
  source: String,
  sync: SyncWrapper,
  daoBundle: ChecklistDaoBundle
): Any {
  return try {
    val newList = toSyncEntities(source, java.util.ArrayList(sync.checklistScheduleMetaExecArray))
    // With a null dao the argument is not evaluated, so the casts are skipped and the list returns
    // unchecked.
    daoBundle.checklistScheduleMetaExecDao?.insertAll(newList.map { it as ChecklistScheduleMetaExec })
    newList
  } catch (exception: Exception) {
    exception.printStackTrace()
    logException(
      source,
      "Checklist Exception - [checklistScheduleMetaExecArray]",
      "[" + exception.message + "]"
    )
    reportError(exception.message.toErrorInfo())
    Unit
  }
}
