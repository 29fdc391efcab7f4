package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskInputChoice
import com.bridabex.checklist.service.retrofit.SyncWrapper

/**
 * Callers tell success (a list) from failure (Unit) by type.
 */
suspend fun saveTaskInputChoice(source: String, sync: SyncWrapper, daoBundle: ChecklistDaoBundle): Any {
  return try {
    val newList = toSyncEntities(source, java.util.ArrayList(sync.taskInputChoiceArray))
    // An element that is not a TaskInputChoice throws ClassCastException, so the batch ends in the
    // catch.
    daoBundle.taskInputChoiceDao?.insertAll(newList.map { it as TaskInputChoice })
    newList
  } catch (exception: Exception) {
    exception.printStackTrace()
    logException(source, "Checklist Exception - [taskInputChoiceArray]", "[" + exception.message + "]")
    reportError(exception.message.toErrorInfo())
    Unit
  }
}
