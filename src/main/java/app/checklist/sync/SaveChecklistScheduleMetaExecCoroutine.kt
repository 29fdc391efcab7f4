/*
 * Writes the schedule meta exec records carried by a sync response into the local database. It
 * logs the array size, converts the items with toSyncEntities under the given tag, and casts each
 * result to ChecklistScheduleMetaExec before a single insertAll.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.ChecklistScheduleMetaExec
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import com.bridabex.checklist.service.retrofit.SyncWrapper

/**
 * Returns the prepared entities on success, or Unit after the error is reported and passed to
 * ExceptionReporter.
 */
fun SaveChecklistScheduleMetaExecCoroutine(responseObj: SyncWrapper, TAG: String, checklistDaoBundle: ChecklistDaoBundle): Any {
    return try {
        logMessage("Saving Checklist schedule meta exec list [checklistScheduleMetaExecArray] - it contains ${responseObj.checklistScheduleMetaExecArray.size} items", "", true)

        val entities = toSyncEntities(TAG, ArrayList<SyncEntity>(responseObj.checklistScheduleMetaExecArray))
        // A null dao skips the insert while the entities are still returned. An item of another
        // type fails the cast and ends in the catch.
        checklistDaoBundle.checklistScheduleMetaExecDao?.insertAll(entities.map { it as ChecklistScheduleMetaExec })
        entities
    } catch (e: Exception) {
        e.printStackTrace()
        logSyncError(TAG, "Checklist Exception - [checklistScheduleMetaExecArray]", "[${e.message}]")
        ExceptionReporter.reportError(Exception(e.message))
        Unit
    }
}
