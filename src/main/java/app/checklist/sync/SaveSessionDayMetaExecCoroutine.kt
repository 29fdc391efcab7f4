/*
 * Saves the sync payload's session day meta exec entries for one tenant. It first loads local
 * session day keys and keeps only the entries that reference one of them. It then converts the
 * survivors with toSyncEntities and inserts them.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.SessionDayMetaExec
import com.bridabex.checklist.service.retrofit.SyncWrapper

/**
 * Returns the stored entities, or Unit once a failure is reported through ExceptionReporter.
 */
suspend fun saveSessionDayMetaExec(
    bundle: ChecklistDaoBundle,
    dto: SyncWrapper,
    xTenantId: String
) = try {
    // A missing session day DAO yields an empty key list, so the filter drops every entry. For
    // example, 5 received entries give 0 inserted.
    val tenantSessionDayKeys = bundle.sessionDayDao?.getAllKeys() ?: arrayListOf<String>()

    // Keep only the entries whose session day is known locally
    val tenantSessionDayMetaExecs = dto.sessionDayMetaExecArray
    val filteredSessionDayMetaExecs = tenantSessionDayMetaExecs.filter { tenantSessionDayKeys.contains(it.sessionDayKey) }

    logMessage("Saving session day meta exec list [sessionDayMetaExecArray][received ${dto.sessionDayMetaExecArray.size} items] - it contains ${filteredSessionDayMetaExecs.size} items", "", true)

    val output = toSyncEntities(xTenantId, ArrayList(filteredSessionDayMetaExecs))
    // A converted item that is not a SessionDayMetaExec throws ClassCastException into the catch
    // below. A null DAO skips the insert but still returns the list.
    bundle.sessionDayMetaExecDao?.insertAll(output.map { it as SessionDayMetaExec })
    output
} catch (e: Exception) {
    e.printStackTrace()
    logSyncError(xTenantId, "Checklist Exception - [sessionDayMetaExecArray]", "[" + e.message + "]")
    ExceptionReporter.reportError(Exception(e.message))
}
