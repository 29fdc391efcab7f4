/*
 * Passes the sync payload's task executions, the etag and the task-execution DAO to
 * saveTaskExecutions with the flag set to true. It adds no error handling of its own.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.service.retrofit.SyncWrapper

class SaveTaskExecutionCoroutine(
    private val etag: String,
    private val syncWrapper: SyncWrapper,
    private val daoBundle: ChecklistDaoBundle,
) :
    () -> Unit {

    override fun invoke() {
        saveTaskExecutions(
            etag,
            syncWrapper.taskExecutionArray,
            daoBundle.taskExecutionDao,
            true
        )
    }
}
