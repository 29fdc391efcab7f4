package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskInput
import com.bridabex.checklist.service.retrofit.SyncWrapper

suspend fun saveTaskInput(
    xTenantId: String,
    dto: SyncWrapper,
    bundle: ChecklistDaoBundle
) = try {
    val output = toSyncEntities(xTenantId, ArrayList(dto.taskInputArray))
    // A failed cast is caught and reported below; a null DAO skips the insert but output is still
    // returned.
    bundle.taskInputDao?.insertAll(output.map { it as TaskInput })
    output
} catch (e: Exception) {
    e.printStackTrace()
    reportException(xTenantId, "Checklist Exception - [taskInputArray]", "[" + e.message + "]")
    sendError(buildErrorMessage(e.message))
}
