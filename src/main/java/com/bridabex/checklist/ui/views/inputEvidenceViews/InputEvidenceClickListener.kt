/*
 * Callback for a tap on an evidence view's background, passing that view's task.
 */
package com.bridabex.checklist.ui.views.inputEvidenceViews

import app.checklist3.TaskInputState

interface InputEvidenceClickListener {
    fun onTaskReportClicked(taskReport: TaskInputState?)
}
