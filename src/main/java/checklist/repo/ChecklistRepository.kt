/*
 * Reads checklists and task executions from the local ChecklistDatabase through its DAOs.
 * Execution history comes in fixed pages of 14, scoped to the session's app name as store id.
 */
package checklist.repo

import androidx.lifecycle.MutableLiveData

import com.bridabex.checklist.persistence.database.ChecklistDatabase
import com.bridabex.checklist.persistence.database.entity.Checklist
import com.bridabex.checklist.persistence.database.entity.TaskExecution

import app.checklist2.ChecklistModule
import app.checklist3.Resource
import app.checklist3.ChecklistTaskBundle

class ChecklistRepository(
    private var database: ChecklistDatabase
) {

    private val liveChecklists = MutableLiveData<Resource<List<ChecklistTaskBundle>>>()

    fun findChecklist(checklistKey: String, storeId: String): Checklist? {
        return database.checklistDao().findByKey(checklistKey, storeId)
    }

    // default page size
    private val pageSize = 14

    // page is zero-index based
    fun getTaskExecutionsPage(checklistKey: String, page: Int): List<TaskExecution> {

        // Turns the zero-based page into a row offset: page 2 skips 2 * 14 = 28 rows.
        val offset: Int = page * pageSize

        // Falls back to an empty store id when the module or its session provider is null.
        val storeId = ChecklistModule.getInstance()?.sessionProvider?.appName ?: ""

        return database.taskExecutionDao().getPagedByChecklist(
            locationId = storeId,
            checklistKey = checklistKey,
            limit = pageSize,
            offset = offset
        )
    }

}
