/*
 * View contract for a task list screen that extends TaskMainFragmentListener. It exposes task
 * keys, the current key and a LocalDate sort value, and accepts calls for progress, messages,
 * empty state and scheduling.
 */
package app.checklist.ui

import app.checklist3.ChecklistTaskBundle
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

interface TaskListView : TaskMainFragmentListener {

    val taskKeys: List<String>

    val currentTaskKey: String

    val sortOrder: LocalDate

    fun clearTasks()

    fun hideProgress()

    fun setButtonsVisible(collapseVisible: Boolean, deleteVisible: Boolean)

    fun showMessage(isError: Boolean, message: String)

    fun showEmptyState()

    /**
     * newTodo defaults to false, so callers can omit it.
     */
    fun scheduleTask(key: String?, time: LocalTime?, newTodo: Boolean = false)

    fun tryCollapse(toCollapse: Boolean?): Boolean

    fun setOnCountAvailable(callback: (Int) -> Unit)

    fun refreshTasks()

    fun showLoading()
}
