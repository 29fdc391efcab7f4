/*
 * Stores a checklist's task complexities: the wrapper's array is copied, mapped by toSyncEntities,
 * cast to TaskComplexity and inserted when taskComplexityDao is non-null.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskComplexity
import com.bridabex.checklist.service.retrofit.SyncWrapper

suspend fun saveTaskComplexities(
    checklistId: String,
    wrapper: SyncWrapper,
    bundle: ChecklistDaoBundle
) = try {
    toSyncEntities(checklistId, ArrayList(wrapper.taskComplexityArray)).also { entities ->
        bundle.taskComplexityDao?.insertAll(entities.map { it as TaskComplexity })
    }
} catch (e: Exception) {
    e.printStackTrace()
    // The tag names the source array, so the log shows which saver failed.
    logSyncError(checklistId, "Checklist Exception - [taskComplexityArray]", "[${e.message}]")
    ExceptionReporter.reportError(Exception(e.message))
}
