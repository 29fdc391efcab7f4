package utils

import app.util4.HaccpReportSettings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Midnight of the latest day not after this date that falls on the report week's first day
 * (HaccpReportSettings.startDayIndex, a Calendar day of week).
 */
fun Date.startOfWeek(): Date {
    val calendar = Calendar.getInstance().apply {
        time = this@startOfWeek
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val daysBack = (calendar.get(Calendar.DAY_OF_WEEK) - HaccpReportSettings.startDayIndex + 7) % 7
    calendar.add(Calendar.DAY_OF_MONTH, -daysBack)
    return calendar.time
}

/** The last millisecond of the sixth day after this week start. */
fun Date.endOfWeek(): Date = Calendar.getInstance().apply {
    time = this@endOfWeek
    add(Calendar.DAY_OF_MONTH, 7)
    add(Calendar.MILLISECOND, -1)
}.time

/** The date as the temperature log service takes it, in UTC, e.g. "2024-03-14T09:30:00Z". */
fun formatDateW(date: Date): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
