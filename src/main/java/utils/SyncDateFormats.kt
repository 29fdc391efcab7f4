package utils

import app.format.LabelFormats
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The date written with the given SimpleDateFormat pattern, in the device's zone. */
fun formatDateWithPattern(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(date)

/** The calendar day of the date, e.g. "2024-03-14" (LabelFormats.isoDate). */
fun formatDateV(date: Date): String = formatDateWithPattern(date, LabelFormats.isoDate)

/** Epoch milliseconds as the local date and time the sync posts, e.g. "2024-03-14T09:30:00". */
fun formatDateV2(millis: Long): String = formatDateWithPattern(Date(millis), LabelFormats.isoDateTimeT)

/** Epoch milliseconds as a UTC date and time, e.g. "2024-03-14T09:30:00Z" (LabelFormats.isoDateTimeUtc). */
fun formatDateUtcV(millis: Long): String =
    SimpleDateFormat(LabelFormats.isoDateTimeUtc, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

/**
 * A date stored as LabelFormats.isoDateTimeDashesAlt ("2024-03-14T09-30-00") rewritten as the sync
 * posts it ("2024-03-14T09:30:00"); text in any other form is returned unchanged.
 */
fun reformatDateString(text: String): String = try {
    formatDateWithPattern(SimpleDateFormat(LabelFormats.isoDateTimeDashesAlt, Locale.US).apply { isLenient = false }.parse(text)!!, LabelFormats.isoDateTimeT)
} catch (e: ParseException) {
    text
}

/** A server day such as a week-ending date, "2024-03-14" (time of day after it is ignored); throws ParseException otherwise. */
fun parseDateD(text: String): Date = SimpleDateFormat(LabelFormats.isoDate, Locale.US).parse(text)!!

/** A UTC date and time as the server sends it, "2024-03-14T09:30:00", or null when missing or unreadable. */
fun parseDateUtcT(text: String?): Date? = text?.let {
    try {
        SimpleDateFormat(LabelFormats.isoDateTimeT, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it)
    } catch (e: ParseException) {
        null
    }
}
