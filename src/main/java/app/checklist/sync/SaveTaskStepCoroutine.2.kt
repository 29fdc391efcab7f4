package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskStep
import com.bridabex.checklist.service.retrofit.SyncWrapper

suspend fun saveTaskStep(
    xTenantId: String,
    dto: SyncWrapper,
    bundle: ChecklistDaoBundle
) = try {
    val output = toSyncEntities(xTenantId, ArrayList(dto.taskStepArray))
    // A failed cast is caught and reported below; a null DAO skips the insert but output is still
    // returned.
    bundle.taskStepDao?.insertAll(output.map { it as TaskStep })
    output
} catch (e: Exception) {
    e.printStackTrace()
    reportException(xTenantId, "Checklist Exception - [taskStepArray]", "[" + e.message + "]")
    sendError(buildErrorMessage(e.message))
}
