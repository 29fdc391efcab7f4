package app.checklist.ui

import app.checklist3.ChecklistTaskBundle
import lw.g_2
import lw.i_2

/**
 * Operations the checklist screen drives on its task list display.
 */
interface TaskListView {

    val taskKeys: List<String>

    val currentTaskKey: String

    val sortOrder: g_2

    fun clearTasks()

    fun hideProgress()

    fun setButtonsVisible(collapseVisible: Boolean, deleteVisible: Boolean)

    fun showMessage(isError: Boolean, message: String)

    fun showEmptyState()

    fun scheduleTask(key: String, time: i_2, newTodo: Boolean)

    /**
     * fromAdapter defaults to false, and null is also accepted.
     */
    fun onTaskSelected(taskKey: String, startTime: i_2, fromAdapter: Boolean? = false)

    fun tryCollapse(toCollapse: Boolean?): Boolean

    fun setOnCountAvailable(callback: (Int) -> Unit)

    fun setTasks(task: List<ChecklistTaskBundle>)

    fun refreshTasks()

    fun showLoading()
}
