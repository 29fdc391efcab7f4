/*
 * Receives a possibly null TaskInputState as a selection result.
 */
package app.checklist.survey

import app.checklist3.TaskInputState

interface ChecklistSelectionListener {
    fun onResultReceived(checklistName: TaskInputState?)
}
