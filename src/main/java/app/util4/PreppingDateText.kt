package app.util4

import app.format.LabelFormats
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** A date as the prepping calculation keys write it ("yyyy-MM-dd'T'HH:mm:ss", device time). */
fun Date.formatDateE(): String = SimpleDateFormat(LabelFormats.isoDateTimeT, Locale.US).format(this)

/** Same text as formatDateE; the saved calculation keys are matched against it. */
fun Date.formatDateEAlt(): String = SimpleDateFormat(LabelFormats.isoDateTimeT, Locale.US).format(this)

/** Reads formatDateE text back; null when the text does not match. */
fun String.parseDateE(): Date? = try {
    SimpleDateFormat(LabelFormats.isoDateTimeT, Locale.US).parse(this)
} catch (e: ParseException) {
    null
}

/** A prepping schedule time ("h:mm a", e.g. "10:30 AM") on the epoch day. */
fun String.parseDateB(): Date = SimpleDateFormat(LabelFormats.timeFormat12Short, Locale.US).parse(trim())!!

@JvmName("parseDateBText")
fun parseDateB(text: String): Date = text.parseDateB()

/** A 24-hour "HH:mm" time on the epoch day; null when the text does not match. */
fun String.parseTimeHm(): Date? = try {
    SimpleDateFormat(LabelFormats.time24Format, Locale.US).parse(trim())
} catch (e: ParseException) {
    null
}

/** The same moment with seconds and milliseconds dropped. */
val Date.floorToMinute: Date
    get() = Calendar.getInstance().apply {
        time = this@floorToMinute
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

/** A new date the given number of days away; the receiver is left as it is. */
fun Date.addDaysCopy(days: Int): Date =
    Calendar.getInstance().apply { time = this@addDaysCopy; add(Calendar.DAY_OF_MONTH, days) }.time

/** The weekday's full name in the device language, e.g. "Monday". */
fun formatWeekdayFullLocalized(date: Date): String = SimpleDateFormat("EEEE", Locale.getDefault()).format(date)
