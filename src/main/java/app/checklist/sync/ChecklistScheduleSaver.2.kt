package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.ChecklistSchedule
import com.bridabex.checklist.service.retrofit.SyncWrapper

suspend fun saveChecklistSchedules(
    checklistId: String,
    wrapper: SyncWrapper,
    bundle: ChecklistDaoBundle
) = try {
    // Errors from mapping, the ChecklistSchedule cast or insertAll are reported below instead of
    // thrown; a null checklistScheduleDao stores nothing.
    mapEntities(checklistId, ArrayList(wrapper.checklistScheduleArray)).also { entities ->
        bundle.checklistScheduleDao?.insertAll(entities.map { it as ChecklistSchedule })
    }
} catch (e: Exception) {
    e.printStackTrace()
    logSyncError(checklistId, "Checklist Exception - [checklistScheduleArray]", "[${e.message}]")
    reportFailure(syncFailure(e.message))
}
