package app.util4

import android.content.res.Resources
import app.format.LabelFormats
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

private fun pattern(format: String, locale: Locale = Locale.getDefault()) = SimpleDateFormat(format, locale)

/** Time of day a prepping item was completed, e.g. "02:05 PM". */
fun Date.formatDateN(): String = pattern(LabelFormats.timeFormatAmPm).format(this)

/** Whole numbers without decimals, others with up to two; always parseable back with toDouble(). */
fun Double.formatGeneralNumber(): String = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(this)

/** A schedule time as shown: "hh:mm AM/PM" in 12-hour form, else "HH:mm". */
fun formatDateC2(date: Date, twelveHour: Boolean): String =
    pattern(if (twelveHour) LabelFormats.timeFormatAmPm else LabelFormats.time24Format).format(date)

/** A stored schedule time, in the 12-hour form schedules are stored in ("11:58 PM", any case); null when it does not parse. */
fun parseDateC(text: String): Date? = parseDateC2(text)

/** The weekday key the weekly schedule stores: the Calendar.DAY_OF_WEEK number of the date. */
fun Date.formatDateKey(): String = Calendar.getInstance().also { it.time = this }.get(Calendar.DAY_OF_WEEK).toString()

/** A file's date and time, e.g. "03/14/2024 02:05:09 PM". */
fun formatDateL(millis: Long): String = pattern(LabelFormats.fullDateTime12).format(Date(millis))

/** A time of day in 12-hour ("2:05 PM") or 24-hour ("14:05") form. */
fun Date.formatTimeOfDay(twelveHour: Boolean): String =
    pattern(if (twelveHour) LabelFormats.timeFormat12Short else LabelFormats.time24Format).format(this)

/** A short date for phones, e.g. "03/14/24". */
fun Date.formatDateSharedFormat(): String = pattern(LabelFormats.shortDateFormat).format(this)

/** A long date for tablets, e.g. "March 14, 2024". */
fun Date.formatDateSharedFormatB(): String = pattern("MMMM dd, yyyy").format(this)

/** Whether two durations in seconds are less than a minute apart. */
fun isWithinSeconds(seconds: Number, reference: Number): Boolean = abs(seconds.toLong() - reference.toLong()) < 60

private fun Date.dayBoundary(end: Boolean): Long = Calendar.getInstance().also {
    it.time = this
    it.set(Calendar.HOUR_OF_DAY, if (end) 23 else 0)
    it.set(Calendar.MINUTE, if (end) 59 else 0)
    it.set(Calendar.SECOND, if (end) 59 else 0)
    it.set(Calendar.MILLISECOND, if (end) 999 else 0)
}.timeInMillis

/** The first millisecond of the local day holding these epoch millis. */
fun Long.startOfDayMillis(): Long = Date(this).dayBoundary(false)

fun Date.startOfDayOfDate(): Long = dayBoundary(false)

/** The last millisecond of the local day of this date. */
fun Date.endOfDayOfDate(): Long = dayBoundary(true)

/** Epoch millis as "MM/dd/yyyy hh:mm:ss AM/PM". */
fun Long.formatDateTimeSlash(): String = formatDateL(this)

/** The time of day of epoch millis, e.g. "02:05 PM". */
fun formatDateC(millis: Long): String = pattern(LabelFormats.timeFormatAmPm).format(Date(millis))

/** Date and time of epoch millis in the short form of the current locale. */
fun formatDateTimeLocalized(millis: Long): String =
    DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault()).format(Date(millis))

/** A server timestamp ("yyyy-MM-dd'T'HH:mm:ss", UTC); null when it does not parse. */
fun String.parseDateY(): Date? = try {
    pattern(LabelFormats.isoDateTimeT, Locale.US).also { it.timeZone = TimeZone.getTimeZone("UTC") }.parse(this)
} catch (e: ParseException) {
    null
}

/** Date and time as "MM/dd/yyyy hh:mm AM/PM". */
fun Date.formatDateZ(): String = pattern("${LabelFormats.dateFormatYear4} ${LabelFormats.timeFormatAmPm}").format(this)

/** Date and 24-hour time as "MM/dd/yyyy HH:mm", as the order requests and the order list use it. */
fun Date.formatDateMdyHm(): String = pattern("${LabelFormats.dateFormatYear4} ${LabelFormats.time24Format}", Locale.US).format(this)

/** A language tag ("fr-CA", "en") named in its own language, first letter capitalised. */
fun localeDisplayName(languageTag: String?): String {
    val locale = Locale.forLanguageTag(languageTag ?: "")
    return locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) }
}

/** A quantity without trailing zeros: 2.0 gives "2", 1.5 gives "1.5". */
fun formatFloatTrimmed(value: Float): String = DecimalFormat("0.###", DecimalFormatSymbols(Locale.US)).format(value)

/** Density-independent pixels in screen pixels, with the system display density. */
fun dpToPixels(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/** A date in the given SimpleDateFormat pattern and the default locale. */
fun Date.formatWithPattern(format: String): String = pattern(format).format(this)

/** A price text with a dollar sign in front; no price gives "". */
fun String?.prefixDollar(): String = this?.let { "$$it" } ?: ""

/** A copy of this date moved by value units of the Calendar field (e.g. Calendar.MINUTE, 5). */
fun Date.addToField(field: Int, value: Int): Date =
    Calendar.getInstance().also { it.time = this; it.add(field, value) }.time
