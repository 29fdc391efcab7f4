package app.util4

import app.format.LabelFormats
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A time of day written in LabelFormats.timeFormatAmPm ("08:00 AM"), the reverse of
 * formatTimeAmPm; null when the text is not such a time.
 */
fun parseTimeAmPm(time: String): Date? = try {
    SimpleDateFormat(LabelFormats.timeFormatAmPm, Locale.getDefault()).parse(time)
} catch (e: ParseException) {
    null
}
