/*
 * Saves the sync payload's session meta exec entries for one tenant. Only entries whose session
 * key matches a locally stored session key are kept. The rest are converted with toSyncEntities
 * and inserted.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.SessionMetaExec
import com.bridabex.checklist.service.retrofit.SyncWrapper

/**
 * Returns the stored entities, or Unit once a failure is reported through ExceptionReporter.
 */
suspend fun saveSessionMetaExec(
    bundle: ChecklistDaoBundle,
    dto: SyncWrapper,
    xTenantId: String
) = try {
    // If the session DAO is null the key list is empty, so no entry passes the filter. For
    // example, 8 received entries give 0 inserted.
    val tenantSessionKeys = bundle.sessionDao?.getAllKeys() ?: arrayListOf<String>()

    // Keep only the entries whose session is known locally
    val tenantSessionMetaExecs = dto.sessionMetaExecArray
    val filteredSessionMetaExecs = tenantSessionMetaExecs.filter { tenantSessionKeys.contains(it.sessionKey) }

    logMessage("Saving session meta exec list [sessionMetaExecArray][received ${dto.sessionMetaExecArray.size} items] - it contains ${filteredSessionMetaExecs.size} items", "", true)

    val output = toSyncEntities(xTenantId, ArrayList(filteredSessionMetaExecs))
    // Each converted item is cast to SessionMetaExec, and a mismatch throws into the catch. A null
    // DAO skips the insert, yet the converted list is still returned.
    bundle.sessionMetaExecDao?.insertAll(output.map { it as SessionMetaExec })
    output
} catch (e: Exception) {
    // The exception is printed, logged for the tenant and reported, and the report call's result
    // becomes the value.
    e.printStackTrace()
    logSyncError(
        xTenantId,
        "Checklist Exception - [taskRecurrenceMetaExecArray]",
        "[" + e.message + "]"
    )
    ExceptionReporter.reportError(Exception(e.message))
}
