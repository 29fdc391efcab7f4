/*
 * Passes the sync payload's task execution array and the bundle's task execution DAO to
 * saveTaskExecutions under the given tag.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.service.retrofit.SyncWrapper

internal suspend fun saveTaskExecutionsJob(
    tag: String,
    syncWrapper: SyncWrapper,
    daoBundle: ChecklistDaoBundle
) {
    // The array is handed over as it stands, with no check made here.
    saveTaskExecutions(
        tag = tag,
        taskExecutionArray = syncWrapper.taskExecutionArray,
        dao = daoBundle.taskExecutionDao
    )
}
