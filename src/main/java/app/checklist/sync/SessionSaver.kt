/*
 * Converts the session array with toSyncEntities, inserts it via the session DAO and returns the
 * list; on any exception it prints the trace, logs it under the key, reports it and returns Unit.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.Session
import com.bridabex.checklist.service.retrofit.SyncWrapper

internal class SessionSaver(
    private val key: String,
    private val wrapper: SyncWrapper,
    private val bundle: ChecklistDaoBundle
) {
    fun save(): Any {
        return try {
            val entities = toSyncEntities(key, ArrayList(wrapper.sessionArray))
            // Each element must be a Session; any other type throws here and is caught below.
            bundle.sessionDao?.insertAll(entities.map { it as Session })
            entities
        } catch (e: Exception) {
            e.printStackTrace()
            logSyncError(key, "Checklist Exception - [sessionArray]", "[${e.message}]",)
            ExceptionReporter.reportError(Exception(e.message))
            // On failure the result is Unit rather than the saved entities
            Unit
        }
    }
}
