package app.checklist

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.text.HtmlCompat
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentAssoc
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import java.util.Date

/**
 * Assignment periods and the titles of tasks and evidence inputs.
 *
 * An assignment row covers one month: its createdDate is the first day of that month at 00:00 and
 * its days hold the assigned days of month, e.g. "3,10,17".
 */
object AssignmentUtils {

    /** Marks a required task or input after its name. */
    private const val REQUIRED_MARK = " *"

    /** The assignment period holding date: the first day of its month at 00:00. */
    fun toAssignmentDate(date: LocalDate): LocalDateTime = date.withDayOfMonth(1).atStartOfDay()

    /** Where the assignment period of date starts; the same instant as toAssignmentDate. */
    fun startOfDay(date: LocalDate): LocalDateTime = toAssignmentDate(date)

    /** The start of date in the device time zone, as a java.util.Date. */
    fun toDate(date: LocalDate): Date? =
        Date(date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())

    /**
     * Assignments that are not removed and whose days list holds dayOfMonth ("7", not "07").
     */
    fun assignmentsForUser(assignments: List<TaskUserAssignmentAssoc>, dayOfMonth: String): List<TaskUserAssignmentAssoc> =
        assignments.filter { !it.isRemoved && it.days.split(",").map { day -> day.trim() }.contains(dayOfMonth) }

    fun filterByDate(assignments: List<TaskUserAssignmentAssoc>, dayOfMonth: String) = assignmentsForUser(assignments, dayOfMonth)

    fun filterAssignments(assignments: List<TaskUserAssignmentAssoc>, dayOfMonth: String) = assignmentsForUser(assignments, dayOfMonth)

    /** The keys of the users assigned on dayOfMonth, each once, joined with ",". */
    fun buildAssignmentsString(assignments: List<TaskUserAssignmentAssoc>, dayOfMonth: String): String =
        assignmentsForUser(assignments, dayOfMonth).map { it.userKey }.distinct().joinToString(",")

    /** The name, followed by a red mark when required. */
    fun formatTaskName(name: String, required: Boolean = false): CharSequence {
        val text = SpannableStringBuilder(name)
        if (required) {
            val start = text.length
            text.append(REQUIRED_MARK)
            text.setSpan(ForegroundColorSpan(Color.RED), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    fun formatLabel(label: String, required: Boolean): CharSequence = formatTaskName(label, required)

    /**
     * The title with its unit in brackets and the required mark. In the main checklist the unit
     * stays on the title's line; elsewhere it goes on a line of its own.
     */
    fun formatEvidenceTitle(title: String, required: Boolean, unit: String? = null, mainChecklist: Boolean = false): CharSequence {
        val withUnit = if (unit.isNullOrEmpty()) title else "$title${if (mainChecklist) " " else "\n"}($unit)"
        return formatTaskName(withUnit, required)
    }

    fun evidenceTitleText(title: String, required: Boolean, unit: String? = null, mainChecklist: Boolean = false) =
        formatEvidenceTitle(title, required, unit, mainChecklist)

    fun buildEvidenceTitleWithUnit(title: String, required: Boolean, unit: String = "", mainChecklist: Boolean = false) =
        formatEvidenceTitle(title, required, unit, mainChecklist)

    /** Step descriptions may hold HTML; they are shown as styled text. */
    fun formatText(text: String): CharSequence = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
}

fun String.formatEvidenceTitle(required: Boolean, unit: String? = null, mainChecklist: Boolean = false) =
    AssignmentUtils.formatEvidenceTitle(this, required, unit, mainChecklist)

fun String.toEvidenceTitle(required: Boolean, unit: String? = null, mainChecklist: Boolean = false) =
    AssignmentUtils.formatEvidenceTitle(this, required, unit, mainChecklist)

/** A choice in the circle style shows alone in its circle, so surrounding spaces are dropped. */
fun String.formatChoiceText(isEmojis: Boolean): String = if (isEmojis) trim() else this

fun String.toChoiceText(isEmojis: Boolean): String = formatChoiceText(isEmojis)
