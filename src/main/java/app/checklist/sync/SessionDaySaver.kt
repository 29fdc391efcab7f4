/*
 * Converts the session-day array with toSyncEntities, stores it through the session-day DAO and
 * returns the entities; any exception is printed, logged under the key and reported, and the
 * result becomes Unit.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.SessionDay
import com.bridabex.checklist.service.retrofit.SyncWrapper

internal class SessionDaySaver(
    private val key: String,
    private val wrapper: SyncWrapper,
    private val bundle: ChecklistDaoBundle
) {
    fun save(): Any {
        return try {
            val entities = toSyncEntities(key, ArrayList(wrapper.sessionDayArray))
            // If sessionDayDao is null, nothing is inserted, but the converted list is still
            // returned.
            bundle.sessionDayDao?.insertAll(entities.map { it as SessionDay })
            entities
        } catch (e: Exception) {
            e.printStackTrace()
            logSyncError(key, "Checklist Exception - [sessionDayArray]", "[${e.message}]",)
            ExceptionReporter.reportError(Exception(e.message))
            // On failure the result is Unit rather than the saved entities
            Unit
        }
    }
}
