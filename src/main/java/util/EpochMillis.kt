package util

import app.format.LabelFormats
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Epoch milliseconds of a server date written as LabelFormats.isoDateTimeDashesAlt, read in GMT
 * like the timers' dashed dates; null when the text does not match.
 */
fun String.parseEpochMillisAlt(): Long? = parseEpochMillis(LabelFormats.isoDateTimeDashesAlt)

/**
 * Epoch milliseconds of a server date written as LabelFormats.isoDateTimeUtc, whose trailing Z
 * marks UTC; null when the text does not match.
 */
fun String.parseEpochMillisUtc(): Long? = parseEpochMillis(LabelFormats.isoDateTimeUtc)

private fun String.parseEpochMillis(pattern: String): Long? {
    val format = SimpleDateFormat(pattern, Locale.US)
    format.timeZone = TimeZone.getTimeZone("GMT")
    return try {
        format.parse(this)?.time
    } catch (e: ParseException) {
        null
    }
}
