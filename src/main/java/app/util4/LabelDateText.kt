package app.util4

import app.format.LabelFormats
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Dates and times as the printed labels show them, in the device's locale.
 */
private fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

/** A new date the given whole hours later (earlier when negative); the given date is left as it is. */
fun addHoursCopy(date: Date, hours: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.add(Calendar.HOUR_OF_DAY, hours)
    return calendar.time
}

@JvmName("addHoursCopyOf")
fun Date.addHoursCopy(hours: Int): Date = addHoursCopy(this, hours)

/** The weekday's full name, e.g. "Monday". */
fun formatDayOfWeekDefaults(date: Date): String = format("EEEE", date)

/** "03/14". */
fun formatMonthDay(date: Date): String = format("MM/dd", date)

/** The day and short month in the device's language, e.g. "14 Mar". */
fun formatDayMonth(date: Date): String = format("dd MMM", date)

/** "03/14/24", or "03/14" without the year. */
fun formatShortDate(date: Date, withYear: Boolean): String =
    format(if (withYear) LabelFormats.shortDateFormat else "MM/dd", date)

/** "13:05". */
fun formatTime24(date: Date): String = format(LabelFormats.time24Format, date)

/** "01:05 PM". */
fun formatTime12(date: Date): String = format(LabelFormats.timeFormat12Padded, date)

/** "1:05 PM". */
fun formatTimeAa(date: Date): String = format(LabelFormats.timeFormat12Short, date)

/** "03/14/24 01:05": the date takes the first eight characters, as the two-line date rows split it. */
fun formatDateTime(date: Date): String = format(LabelFormats.shortDateTime, date)

/** True when the two lengths differ by more than rounding noise (a thousandth of a unit). */
fun doublesDiffer(first: Double, second: Double): Boolean = abs(first - second) > 0.001

/** Times the custom label renders: each start is logged with the time since the previous one. */
object RenderTracker {
    private var lastStart = 0L

    fun start() {
        val now = System.currentTimeMillis()
        if (lastStart != 0L) android.util.Log.d("RenderTracker", "label render started ${now - lastStart} ms after the previous one")
        lastStart = now
    }
}
