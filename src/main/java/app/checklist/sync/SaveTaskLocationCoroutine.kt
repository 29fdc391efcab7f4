/*
 * Converts every task location in the sync payload for a tenant, without filtering, and inserts
 * them. Any failure is logged and reported instead.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TaskLocation
import com.bridabex.checklist.service.retrofit.SyncWrapper

suspend fun saveTaskLocation(
    xTenantId: String,
    dto: SyncWrapper,
    bundle: ChecklistDaoBundle
) = try {
    val output = toSyncEntities(xTenantId, ArrayList(dto.taskLocationArray))
    // A null DAO skips the insert but still returns the converted list. A wrong item type throws
    // into the catch.
    bundle.taskLocationDao?.insertAll(output.map { it as TaskLocation })
    output
} catch (e: Exception) {
    e.printStackTrace()
    logSyncError(xTenantId, "Checklist Exception - [taskLocationArray]", "[" + e.message + "]")
    ExceptionReporter.reportError(Exception(e.message))
}
