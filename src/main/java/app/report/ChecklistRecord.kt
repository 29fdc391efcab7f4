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
     * Equality depends on id alone; flagged and the other fields are ignored.
     */
    override fun equals(other: Any?): Boolean = other is ChecklistRecord && id == other.id
    /**
     * A null date or updatedTime adds 0, and employees are hashed by userName only.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + checklistKey.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (updatedTime?.hashCode() ?: 0)
        result = 31 * result + count
        result = 31 * result + employeeNames.map { it.userName }.hashCode()
        return result
    }
}
