package app.checklist.ui

import app.checklist3.ChecklistTaskBundle
import org.threeten.bp.LocalTime

/**
 * The checklist screen that shows the task list beside the task details; the list rows and the
 * detail view report to it. A task is named by its task key and start time, either of which may
 * be missing.
 */
interface TaskMainFragmentListener {

    /**
     * fromAdapter defaults to false, and null is also accepted.
     */
    fun onTaskSelected(taskKey: String?, startTime: LocalTime?, fromAdapter: Boolean? = false)

    /** The details of the task are asked for without making it the selected one. */
    fun onTaskDetailsRequested(taskKey: String?, startTime: LocalTime?, fromAdapter: Boolean)

    fun setTasks(task: List<ChecklistTaskBundle>)

    /** The shown task became enabled or disabled; capturePending is set while a photo or video is being taken. */
    fun onTaskStateChanged(isEnabled: Boolean, capturePending: Boolean)
}
