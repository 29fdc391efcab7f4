/*
 * Delegates storing the sync payload's task input execution array to saveTaskInputExecutions,
 * using the bundle's task input execution DAO and the tag.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.service.retrofit.SyncWrapper

internal suspend fun saveTaskInputExecutionsJob(
    tag: String,
    syncWrapper: SyncWrapper,
    daoBundle: ChecklistDaoBundle
) {
    // This delegate adds no result and no error handling of its own.
    saveTaskInputExecutions(
        tag = tag,
        taskInputExecutionArray = syncWrapper.taskInputExecutionArray,
        dao = daoBundle.taskInputExecutionDao
    )
}
