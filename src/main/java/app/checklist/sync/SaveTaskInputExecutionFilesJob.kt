/*
 * Forwards the sync payload's task input execution file array and the matching DAO from the bundle
 * to saveTaskInputExecutionFiles under the tag.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.service.retrofit.SyncWrapper

internal suspend fun saveTaskInputExecutionFilesJob(
    tag: String,
    syncWrapper: SyncWrapper,
    daoBundle: ChecklistDaoBundle
) {
    // Nothing is returned and nothing is caught here.
    saveTaskInputExecutionFiles(
        tag = tag,
        taskInputExecutionFileArray = syncWrapper.taskInputExecutionFileArray,
        dao = daoBundle.taskInputExecutionFileDao
    )
}
