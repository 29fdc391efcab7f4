package app.util4

import app.format.LabelFormats
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The calendar day the sync posts and keys its criteria by: "2024-03-14". */
fun Date.formatDateV(): String = SimpleDateFormat(LabelFormats.isoDate, Locale.US).format(this)

@JvmName("formatDateVOf")
fun formatDateV(date: Date): String = date.formatDateV()

/** Local date and time as the sync writes it, "2024-03-14T09:30:00"; null when the text is not one. */
fun String.parseDateV(): Date? = try {
    SimpleDateFormat(LabelFormats.isoDateTimeT, Locale.US).parse(this)
} catch (e: ParseException) {
    null
}

@JvmName("parseDateVOf")
fun parseDateV(text: String): Date? = text.parseDateV()

/** The day the checklist and schedule tables store as text, "2024-03-14", so they compare in order. */
fun formatDateS(date: Date): String = date.formatDateV()

/** True when both fall on the same calendar day in the device's zone. */
fun Date.isSameDay(other: Date): Boolean {
    val first = Calendar.getInstance().apply { time = this@isSameDay }
    val second = Calendar.getInstance().apply { time = other }
    return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
        first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
}

/** The first day of this date's week, as the default calendar starts weeks, keeping the time of day. */
fun Date.firstDayOfWeek(): Date? {
    val calendar = Calendar.getInstance().apply { time = this@firstDayOfWeek }
    calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
    return calendar.time
}

/** Epoch milliseconds as a short time in the device's own style ("9:30 AM" or "09:30"). */
fun formatTimeDefault(millis: Long): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(millis))

/** Epoch seconds cut back to the start of their minute. */
fun Long.startOfMinuteSeconds(): Long = this - Math.floorMod(this, 60L)

/** Epoch seconds cut back to local midnight of their day. */
fun Long.startOfDaySeconds(): Long {
    val calendar = Calendar.getInstance().apply {
        timeInMillis = this@startOfDaySeconds * 1000L
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return calendar.timeInMillis / 1000L
}
