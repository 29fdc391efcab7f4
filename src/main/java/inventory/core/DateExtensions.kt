package inventory.core

import android.os.Parcel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date helpers of the inventory module: ISO 8601 text in UTC for the servers, compact local
 * stamps for file names, and Date fields in parcels (-1 stands for null).
 */
private const val ISO_8601 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

private fun utcFormat(pattern: String) =
    SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

fun Date.toIso8601String(): String = utcFormat(ISO_8601).format(this)

@JvmName("formatIso8601")
fun toIso8601String(date: Date): String = date.toIso8601String()

/** Reads ISO 8601 text with or without milliseconds and zone; null when it is null or unreadable. */
fun String?.parseIso8601(): Date? {
    if (this.isNullOrBlank()) return null
    for (pattern in listOf(ISO_8601, "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")) {
        try {
            return utcFormat(pattern).apply { isLenient = false }.parse(this)
        } catch (e: java.text.ParseException) {
        }
    }
    return null
}

@JvmName("parseIso8601Text")
fun parseIso8601(text: String?): Date? = text.parseIso8601()

fun Date.toCompactDateString(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(this)

fun Date.toCompactDateTimeString(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(this)

/** Local midnight of this date's day. */
val Date.startOfDay: Date
    get() = Calendar.getInstance().apply {
        time = this@startOfDay
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

/** Midnight UTC of this date's local calendar day, the form report dates are stored in. */
fun Date.toUtcMidnight(): Date {
    val local = Calendar.getInstance().apply { time = this@toUtcMidnight }
    return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        clear()
        set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
    }.time
}

@JvmName("utcMidnightOf")
fun toUtcMidnight(date: Date): Date = date.toUtcMidnight()

fun Parcel.writeDate(date: Date?) = writeLong(date?.time ?: -1L)

fun Parcel.readDate(): Date? = readLong().let { if (it == -1L) null else Date(it) }
