/*
 * Converts the sync payload's task input types with the etag, inserts them through the input-type
 * DAO and returns the list. On any exception it prints, logs and reports the error, then returns
 * Unit, so callers must check the result's type.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskInputType
import com.bridabex.checklist.service.retrofit.SyncWrapper

class SaveTaskInputTypeCoroutine(
    private val etag: String,
    private val syncWrapper: SyncWrapper,
    private val daoBundle: ChecklistDaoBundle,
) :
    () -> Any {

    override fun invoke(): Any {
        return try {
            val tasks = toSyncEntities(etag, ArrayList(syncWrapper.taskInputTypeArray))
            daoBundle.taskInputTypeDao?.insertAll(tasks.map { it as TaskInputType })
            tasks
        } catch (exception: Exception) {
            exception.printStackTrace()
            // The operation label names the source array, so logged errors can be told apart from
            // those of the sibling save steps.
            logSyncError(etag,
            operation = "Checklist Exception - [taskInputTypeArray]",
            error = "[${exception.message}]")
            ExceptionReporter.reportError(Exception(exception.message))
            Unit
        }
    }
}
