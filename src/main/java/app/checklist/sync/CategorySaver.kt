/*
 * Converts the wrapper's category array into entities for one checklist and inserts them as
 * Category. Failures are printed, logged against that checklist and reported instead of
 * propagating.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.Category
import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.service.retrofit.SyncWrapper

suspend fun saveCategories(
    checklistId: String,
    wrapper: SyncWrapper,
    bundle: ChecklistDaoBundle
) = try {
    // When categoryDao is null, the entities are built but nothing is stored.
    toSyncEntities(checklistId, ArrayList(wrapper.categoryArray)).also { entities ->
        bundle.categoryDao?.insertAll(entities.map { it as Category })
    }
} catch (e: Exception) {
    e.printStackTrace()
    logSyncError(checklistId, "Checklist Exception - [categoryArray]", "[${e.message}]")
    ExceptionReporter.reportError(Exception(e.message))
}
