/*
 * Sends the sync payload's task input execution files, the etag and the file DAO to
 * saveTaskInputExecutionFiles with a true flag. It adds no error handling, so the helper's
 * behaviour decides failures.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.service.retrofit.SyncWrapper

class SaveTaskInputExecutionFileCoroutine(
    private val etag: String,
    private val syncWrapper: SyncWrapper,
    private val daoBundle: ChecklistDaoBundle,
) :
    () -> Unit {

    override fun invoke() {
        saveTaskInputExecutionFiles(
            etag,
            syncWrapper.taskInputExecutionFileArray,
            daoBundle.taskInputExecutionFileDao,
            true
        )
    }
}
