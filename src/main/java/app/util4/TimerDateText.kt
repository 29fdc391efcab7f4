package app.util4

import app.format.LabelFormats
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A flag as the 0/1 integer that Room queries compare with.
 */
fun Boolean.toInt(): Int = if (this) 1 else 0

/**
 * The date as the timer's date strings carry it: [LabelFormats.isoDateTimeDashes] in GMT with no zone suffix, the
 * form the timer's date getters parse back.
 */
fun formatDateNoZone(date: Date): String {
    val format = SimpleDateFormat(LabelFormats.isoDateTimeDashes, posixLocale(Locale.getDefault()))
    format.timeZone = TimeZone.getTimeZone("GMT")
    return format.format(date)
}

/** A date string as [formatDateNoZone] writes it, read back in GMT. */
fun parseDateNoZone(text: String): Date? = SimpleDateFormat(LabelFormats.isoDateTimeDashes, posixLocale(Locale.getDefault()))
    .apply { timeZone = TimeZone.getTimeZone("GMT") }.parse(text)
