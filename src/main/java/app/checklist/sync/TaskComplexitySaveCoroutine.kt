package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskComplexity
import com.bridabex.checklist.service.retrofit.SyncWrapper

/**
 * Returns the converted list on success, or Unit once a failure has been logged and reported.
 */
internal suspend fun taskComplexitySaveCoroutine(serverId: String,
                                                 wrapper: SyncWrapper,
                                                 daoBundle: ChecklistDaoBundle): Any? {
    return try {
        // If taskComplexityArray is null, the ArrayList copy throws and the catch returns Unit.
        val taskComplexity = convertSyncEntities(serverId, ArrayList(wrapper.taskComplexityArray))
        daoBundle.taskComplexityDao?.insertAll(taskComplexity.map { it as TaskComplexity })
        taskComplexity
    } catch (exc: Exception) {
        exc.printStackTrace()
        logException(serverId, "Checklist Exception - [taskComplexityArray]", "[${exc.message}]")
        reportError(buildError(exc.message))
        Unit
    }
}
