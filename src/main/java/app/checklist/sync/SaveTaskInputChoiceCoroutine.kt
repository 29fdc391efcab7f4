/*
 * Converts the sync payload's task input choices with the etag, inserts them through the choice
 * DAO and returns the list. Any exception is printed, logged with the etag and reported, and Unit
 * is returned instead, which is why the result type is Any.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskInputChoice
import com.bridabex.checklist.service.retrofit.SyncWrapper

class SaveTaskInputChoiceCoroutine(
    private val etag: String,
    private val syncWrapper: SyncWrapper,
    private val daoBundle: ChecklistDaoBundle,
) :
    () -> Any {

    override fun invoke(): Any {
        return try {
            val taskInputChoices = toSyncEntities(etag, ArrayList(syncWrapper.taskInputChoiceArray))
            daoBundle.taskInputChoiceDao?.insertAll(taskInputChoices.map { it as TaskInputChoice })
            taskInputChoices
        } catch (exception: Exception) {
            exception.printStackTrace()
            logSyncError(etag,
                operation = "Checklist Exception - [taskInputChoiceArray]",
                error = "[${exception.message}]")
            // Only the message is carried into the reported exception, so the original stack trace
            // shows up only through the printStackTrace call above.
            ExceptionReporter.reportError(Exception(exception.message))
            Unit
        }
    }
}
