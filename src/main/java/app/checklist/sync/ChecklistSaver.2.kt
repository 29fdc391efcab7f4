package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.Checklist
import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.service.retrofit.SyncWrapper

suspend fun saveChecklists(
    checklistId: String,
    wrapper: SyncWrapper,
    bundle: ChecklistDaoBundle
) = try {
    // Any exception from mapping, the Checklist cast or insertAll is logged and reported, not
    // rethrown; a null checklistDao stores nothing.
    mapEntities(checklistId, ArrayList(wrapper.checklistArray)).also { entities ->
        bundle.checklistDao?.insertAll(entities.map { it as Checklist })
    }
} catch (e: Exception) {
    e.printStackTrace()
    logSyncError(checklistId, "Checklist Exception - [checklistArray]", "[${e.message}]")
    reportFailure(syncFailure(e.message))
}
