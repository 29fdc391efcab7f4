/*
 * Callback that a checklist row calls with the name it shows.
 */
package app.checklist.survey

interface ChecklistItemListener {
    fun onItemSelected(item: String)
}
