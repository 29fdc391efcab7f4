/*
 * Converts the sync payload's file array to entities, stores them via the file DAO and returns
 * them; any exception is logged, reported and turned into Unit, so callers must check the result's
 * type.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.File
import com.bridabex.checklist.service.retrofit.SyncWrapper

suspend fun saveFile(source: String, sync: SyncWrapper, daoBundle: ChecklistDaoBundle): Any {
  return try {
    val newList = toSyncEntities(source, java.util.ArrayList(sync.fileArray))
    // A null fileDao skips storage but still returns the list as a success.
    daoBundle.fileDao?.insertAll(newList.map { it -> it as File })
    newList
  } catch (exception: Exception) {
    exception.printStackTrace()
    logSyncError(source, "Checklist Exception - [fileArray]", "[" + exception.message + "]")
    ExceptionReporter.reportError(Exception(exception.message))
    Unit
  }
}
