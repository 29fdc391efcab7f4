package app.util4

import app.format.LabelFormats
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The date moved up to the next full hour; a date already on the hour stays. 09:10 gives 10:00. */
fun ceilToHour(date: Date): Date {
    val cal = Calendar.getInstance().apply { time = date }
    val onTheHour = cal.get(Calendar.MINUTE) == 0 && cal.get(Calendar.SECOND) == 0 && cal.get(Calendar.MILLISECOND) == 0
    cal.set(Calendar.MINUTE, 0)
    cal.set(Calendar.SECOND, 0)
    cal.set(Calendar.MILLISECOND, 0)
    if (!onTheHour) cal.add(Calendar.HOUR_OF_DAY, 1)
    return cal.time
}

/** The hour of the day, "00" to "23", as report slots are keyed; null for no date. */
fun formatDateB2(date: Date?): String? = date?.let { SimpleDateFormat(LabelFormats.hourFormat24, Locale.US).format(it) }

/**
 * A time of day in any of the forms report slots use ("6:00 AM", "06:00 AM", "6 AM", "18:00");
 * text after the time (the end of a range such as "6:00 AM - 7:00 AM") is ignored. Null when none fits.
 */
fun parseDateFlexible(text: String): Date? {
    for (pattern in listOf(LabelFormats.timeFormat12Short, LabelFormats.hourFormat12, LabelFormats.time24Format)) {
        try {
            return SimpleDateFormat(pattern, Locale.US).parse(text.trim())
        } catch (e: ParseException) {
        }
    }
    return null
}

/** The 24-hour time of day, e.g. "18:05" (LabelFormats.time24Format). */
fun formatDateB(date: Date): String = SimpleDateFormat(LabelFormats.time24Format, Locale.US).format(date)

/** A time of day, "18:05" or "6:05 PM", as a calendar of today at that time; null when the text is neither. */
fun parseTimeToCalendar(text: String): Calendar? {
    for (pattern in listOf(LabelFormats.timeFormat12Short, LabelFormats.time24Format)) {
        val time = try {
            SimpleDateFormat(pattern, Locale.US).parse(text.trim())
        } catch (e: ParseException) {
            null
        } ?: continue
        val parsed = Calendar.getInstance().apply { this.time = time }
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, parsed.get(Calendar.MINUTE))
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }
    return null
}

/** The date in the device locale's date style of the given length (DateFormat.MEDIUM by default), e.g. "Mar 14, 2024". */
fun Date.formatDateWithLength(style: Int = DateFormat.MEDIUM): String = DateFormat.getDateInstance(style, Locale.getDefault()).format(this)

/** A user id without its dashes, the form ids of users not of type 2 are matched in. */
fun String.normalizeId(): String = replace("-", "")
