/*
 * Maps the wrapper's required-employees array to entities for the checklist and inserts them as
 * ChecklistRequiredEmployees when that DAO is non-null.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle
import com.bridabex.checklist.persistence.database.entity.ChecklistRequiredEmployees
import com.bridabex.checklist.service.retrofit.SyncWrapper

/**
 * There is no try/catch here, so mapping, cast or insert exceptions reach the caller.
 */
suspend fun saveRequiredEmployees(
    checklistId: String,
    wrapper: SyncWrapper,
    bundle: ChecklistDaoBundle
) = toSyncEntities(checklistId, ArrayList(wrapper.checklistRequiredEmployeesArray))
    .also { entities ->
        bundle.checklistRequiredEmployeesDao?.insertAll(entities.map { it as ChecklistRequiredEmployees })
    }
