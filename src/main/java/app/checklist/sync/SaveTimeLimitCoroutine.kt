/*
 * Converts every time limit in the sync payload for a tenant, without filtering, and inserts them.
 * Any failure is logged and reported instead.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.TimeLimit
import com.bridabex.checklist.service.retrofit.SyncWrapper

suspend fun saveTimeLimit(
    xTenantId: String,
    dto: SyncWrapper,
    bundle: ChecklistDaoBundle
) = try {
    val output = toSyncEntities(xTenantId, ArrayList(dto.timeLimitArray))
    // A null DAO skips the insert, yet the converted list is still returned. A bad cast goes to
    // the catch.
    bundle.timeLimitDao?.insertAll(output.map { it as TimeLimit })
    output
} catch (e: Exception) {
    e.printStackTrace()
    logSyncError(xTenantId, "Checklist Exception - [timeLimitArray]", "[" + e.message + "]")
    ExceptionReporter.reportError(Exception(e.message))
}
