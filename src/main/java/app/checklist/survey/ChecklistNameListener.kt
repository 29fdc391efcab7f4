/*
 * Receives the chosen checklist name; the parameter type allows null.
 */
package app.checklist.survey

interface ChecklistNameListener {
    fun onChecklistNamed(checklistName: String?)
}
