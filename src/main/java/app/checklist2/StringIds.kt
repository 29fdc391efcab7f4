package app.checklist2

import com.bridabex.checklist.persistence.database.entity.SyncEntity
import com.bridabex.checklist.persistence.database.entity.md5
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * Keys built from several ids, hashed the way SyncEntity's keys are.
 */
object StringIds {

    /**
     * Execution key of one timed occurrence of a task: checklist|task|HH:mm[:ss]|yyyy-MM-dd before
     * md5(), so occurrences of one task at different start times on a day get different keys.
     */
    fun occurrenceKey(checklistKey: String, taskKey: String, startTime: LocalTime, date: LocalDate): String =
        "$checklistKey|$taskKey|$startTime|${SyncEntity.dateFormatter.format(date)}".md5()
}
