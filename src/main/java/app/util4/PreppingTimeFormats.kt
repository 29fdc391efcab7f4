package app.util4

import app.format.LabelFormats
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The time of day on the 24-hour clock, e.g. "07:05" or "19:30". */
fun formatTimeHm(date: Date): String = SimpleDateFormat(LabelFormats.time24Format, Locale.US).format(date)

/** The time of day as prepping schedules store it, e.g. "07:05 PM". */
fun formatDateDefault(date: Date): String = SimpleDateFormat(LabelFormats.timeFormat12Padded, Locale.US).format(date)

/** A stored schedule time ("07:05 PM", any case) read back; null when the text is not one. */
fun parseDateC2(date: String): Date? = try {
    SimpleDateFormat(LabelFormats.timeFormat12Padded, Locale.US).parse(date.uppercase(Locale.US))
} catch (e: ParseException) {
    null
}
