/*
 * Saves the checklist meta exec records from a sync response. It logs their count, passes them
 * through toSyncEntities with the tag, casts each result back and inserts them in one call. It
 * returns the prepared list on success, or Unit after any exception is logged and reported, so
 * callers must check the type.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.ChecklistMetaExec
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import com.bridabex.checklist.service.retrofit.SyncWrapper

fun SaveChecklistMetaExecCoroutine(responseObj: SyncWrapper, TAG: String, checklistDaoBundle: ChecklistDaoBundle): Any {
    return try {
        logMessage("Saving Checklist Meta exec list [checklistMetaExecArray] - it contains ${responseObj.checklistMetaExecArray.size} items", "", true)

        val entities = toSyncEntities(TAG, ArrayList<SyncEntity>(responseObj.checklistMetaExecArray))
        // If the dao is null, nothing is inserted but the list is still returned. A result of
        // another type fails the cast and goes to the catch below.
        checklistDaoBundle.checklistMetaExecDao?.insertAll(entities.map { it as ChecklistMetaExec })
        entities
    } catch (e: Exception) {
        e.printStackTrace()
        logSyncError(TAG, "Checklist Exception - [checklistMetaExecArray]", "[${e.message}]")
        ExceptionReporter.reportError(Exception(e.message))
        Unit
    }
}
