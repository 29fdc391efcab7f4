package app.util4

import app.device2.DeviceIdHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Pins and serials are stored as their SHA-256 (64 upper-case hex digits), never as typed.
 */
fun transliterateText(text: String): String = DeviceIdHelper.hashSha256(text)

private fun utc(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

/** Epoch milliseconds as UTC date and time to the second: "2024-01-31T14:25:01Z". */
fun formatDateU(millis: Long): String = utc("yyyy-MM-dd'T'HH:mm:ss'Z'").format(Date(millis))

/** Epoch milliseconds as UTC date and time to the millisecond: "2024-01-31T14:25:01.250Z". */
fun formatDateUtc(millis: Long): String = utc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(Date(millis))

/** The MD5 of the text as 32 lower-case hex digits. */
fun md5Hex(text: String): String = app.util2.Utilities.md5Hex(text)

fun Boolean.booleanToInt(): Int = if (this) 1 else 0

/** The same 1 or 0, read as a property. */
val Boolean.booleanToInt: Int get() = booleanToInt()

/** Every word in lower case: "Mary Ann" gives "mary ann". */
fun String.lowercaseWords(): String = lowercase(Locale.ROOT)

/** The day and month without the year, in the device's language: "Wed, Jan 31". */
fun formatDateYearless(date: Date): String = SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(date)

/** A day's name ("Today") followed by its date without the year: "Today, Wed, Jan 31". */
fun formatDayAndDate(date: Date, dayText: String): String = "$dayText, ${formatDateYearless(date)}"
