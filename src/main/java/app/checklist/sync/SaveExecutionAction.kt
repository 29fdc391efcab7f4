/*
 * Writes one TaskExecution through manager.taskExecutionDao. It calls update when isUpdate is true
 * and insert otherwise, and that choice is fixed when the action is built.
 */
package app.checklist.sync

import com.bridabex.checklist.persistence.database.entity.TaskExecution

class SaveExecutionAction(private val isUpdate: Boolean, private val manager: ChecklistSyncManager, private val execution: TaskExecution) : () -> Unit {
    override fun invoke() {
        if (isUpdate) manager.taskExecutionDao.update(execution)
        else manager.taskExecutionDao.insert(execution)
    }
}
