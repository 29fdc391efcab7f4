package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskInputType
import com.bridabex.checklist.service.retrofit.SyncWrapper

suspend fun saveTaskInputType(
    xTenantId: String,
    dto: SyncWrapper,
    bundle: ChecklistDaoBundle
) = try {
    val output = toSyncEntities(xTenantId, ArrayList(dto.taskInputTypeArray))
    // A failed cast is caught and reported below; a null DAO skips the insert but output is still
    // returned.
    bundle.taskInputTypeDao?.insertAll(output.map { it as TaskInputType })
    output
} catch (e: Exception) {
    e.printStackTrace()
    reportException(xTenantId, "Checklist Exception - [taskInputTypeArray]", "[" + e.message + "]")
    sendError(buildErrorMessage(e.message))
}
