/*
 * Converts the sync payload's task inputs with the etag, stores them through the task-input DAO
 * and returns them. A failure in converting, casting or inserting is printed, logged under the
 * taskInputArray label and reported, and the call then yields Unit.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskInput
import com.bridabex.checklist.service.retrofit.SyncWrapper

class SaveTaskInputCoroutine(
    private val etag: String,
    private val syncWrapper: SyncWrapper,
    private val daoBundle: ChecklistDaoBundle,
) :
    () -> Any {

    override fun invoke(): Any {
        return try {
            val taskInputs = toSyncEntities(etag, ArrayList(syncWrapper.taskInputArray))
            // When taskInputDao is null, nothing is stored, yet the converted list is still
            // returned as if it had been saved.
            daoBundle.taskInputDao?.insertAll(taskInputs.map { it as TaskInput })
            taskInputs
        } catch (exception: Exception) {
            exception.printStackTrace()
            logSyncError(etag,
                operation = "Checklist Exception - [taskInputArray]",
                error = "[${exception.message}]")
            ExceptionReporter.reportError(Exception(exception.message))
            Unit
        }
    }
}
