/*
 * Converts the sync payload's task steps with the etag, inserts them through the step DAO and
 * returns them. Any exception is printed, logged with the etag under the taskStepArray label and
 * reported. Unit is then returned in place of the list.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskStep
import com.bridabex.checklist.service.retrofit.SyncWrapper

class SaveTaskStepCoroutine(
    private val etag: String,
    private val syncWrapper: SyncWrapper,
    private val daoBundle: ChecklistDaoBundle,
) :
    () -> Any {

    override fun invoke(): Any {
        return try {
            val tasks = toSyncEntities(etag, ArrayList(syncWrapper.taskStepArray))
            daoBundle.taskStepDao?.insertAll(tasks.map { it as TaskStep })
            tasks
        } catch (exception: Exception) {
            exception.printStackTrace()
            logSyncError(etag,
                operation = "Checklist Exception - [taskStepArray]",
                error = "[${exception.message}]")
            ExceptionReporter.reportError(Exception(exception.message))
            Unit
        }
    }
}
