package app.util4

import app.format.LabelFormats
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The time a user changed a portal-backed setting, as UTC ISO text ("yyyy-MM-dd'T'HH:mm:ss'Z'"). */
fun formatDateJ(date: Date): String =
    SimpleDateFormat(LabelFormats.isoDateTimeUtc, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
