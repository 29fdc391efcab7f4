package app.checklist

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * The start of the month holding the date. User assignments list their days as days of the month,
 * so dates picked for copying are grouped by this month start.
 */
fun toDateTime(date: LocalDate): LocalDateTime = date.withDayOfMonth(1).atStartOfDay()
