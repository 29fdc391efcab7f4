/*
 * Holds one checklist row per id, with optional date and update time, employees and task bundles.
 */
package app.report

import app.checklist3.ChecklistTaskBundle
import app.checklist3.UserIdentity
import org.threeten.bp.LocalDate

class ChecklistRecord(
        val id: String,
        val checklistKey: String,
        val date: LocalDate?,
        val updatedTime: Long?,
        val count: Int,
        val employeeNames: List<UserIdentity>,
        val taskOccurrence: List<ChecklistTaskBundle>
) {
    var flagged: Boolean = false

    /**
     * Equality uses id alone, so two records with the same id match even if their counts, lists or
     * flagged state differ.
     */
    override fun equals(other: Any?): Boolean = other is ChecklistRecord && id == other.id
    /**
     * The returned hash depends on id alone, matching equals.
     */
    override fun hashCode(): Int = id.hashCode()
}
