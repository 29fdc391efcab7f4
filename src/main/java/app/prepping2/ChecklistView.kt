/*
 * Contract for a screen that hosts a checklist, covering its display, button visibility, step
 * position and a location lookup.
 */
package app.prepping2

interface ChecklistView {

    fun clearChecklist()

    fun submitChecklist()

    fun hideChecklistEditModeButton(fromDestroyMethod: Boolean? = false)

    fun reloadChecklist()

    fun showChecklist()

    fun isChecklistShown(): Boolean

    fun closeChecklist()
    fun hideChecklistPerEmployeeButton(fromDestroyMethod: Boolean? = false)
    fun setChecklistStep(step: Int)

    /**
     * The callback receives no arguments, so the location is not passed to it.
     */
    fun getLocation(forceUpdate: Boolean = false, callback: () -> Unit)

}
