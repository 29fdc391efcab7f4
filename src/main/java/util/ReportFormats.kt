package util

import app.format.LabelFormats
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A report's from/to day, e.g. "03/14/2024" (LabelFormats.dateFormatYear4); parseDateJ reads it back. */
fun formatDate(date: Date): String = SimpleDateFormat(LabelFormats.dateFormatYear4, Locale.US).format(date)

/** A report's time slot, e.g. "6:00 AM" (LabelFormats.timeFormat12Short). */
fun formatTime(date: Date): String = SimpleDateFormat(LabelFormats.timeFormat12Short, Locale.US).format(date)

/** A report day written by formatDate, or null when the text is no such date. */
fun parseDateJ(text: String): Date? = try {
    SimpleDateFormat(LabelFormats.dateFormatYear4, Locale.US).parse(text)
} catch (e: ParseException) {
    null
}

/** A short English weekday name ("Mon" … "Sun") as a date on that weekday; throws ParseException for other text. */
fun parseWeekdayShort(text: String): Date = SimpleDateFormat("EEE", Locale.US).parse(text)!!

/** Epoch milliseconds as date and time, e.g. "03/14/2024 at 09:30 AM". */
fun formatDateTimeAt(millis: Long): String =
    SimpleDateFormat("${LabelFormats.dateFormatYear4} 'at' ${LabelFormats.timeFormatAmPm}", Locale.getDefault()).format(Date(millis))

/** The value with precision decimals (2 when null), with a leading zero below 1, e.g. "0.50". */
fun formatFloatZeroPrefix(value: Float, precision: Int?): String =
    String.format(Locale.getDefault(), "%.${precision ?: 2}f", value)

/** As formatFloatZeroPrefix, but a whole number shows without decimals, e.g. "5" rather than "5.00". */
fun formatFloatOptional(value: Float, precision: Int?): String =
    if (value % 1f == 0f) value.toLong().toString() else formatFloatZeroPrefix(value, precision)

/**
 * A nutrition amount: with recipe management the computed number gets precision decimals (2 when
 * null); otherwise, and for text that is no number ("<1"), the stored text is shown as it is.
 */
fun formatNumberPrecision(value: String, hasRecipeManagement: Boolean, precision: Int?): String {
    val number = value.toFloatOrNull()
    return if (hasRecipeManagement && number != null) formatFloatZeroPrefix(number, precision) else value
}

/** As formatNumberPrecision, but a whole number shows without decimals. */
fun formatNumberPrecisionAlt(value: String, hasRecipeManagement: Boolean, precision: Int?): String {
    val number = value.toFloatOrNull()
    return if (hasRecipeManagement && number != null) formatFloatOptional(number, precision) else value
}

/** The digits with their Luhn check digit appended, e.g. "7992739871" gives "79927398713". */
fun String.appendLuhnCheckDigit(): String {
    var sum = 0
    reversed().forEachIndexed { i, c ->
        var d = c.digitToInt()
        if (i % 2 == 0) {
            d *= 2
            if (d > 9) d -= 9
        }
        sum += d
    }
    return this + ((10 - sum % 10) % 10)
}

/** Whether the whole text is a valid date in the SimpleDateFormat pattern; a null pattern matches nothing. */
fun String.matchesDateFormat(pattern: String?): Boolean {
    if (pattern == null || length != pattern.length) return false
    return try {
        SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(this) != null
    } catch (e: ParseException) {
        false
    }
}
