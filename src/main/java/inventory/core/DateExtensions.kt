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

/** Local midnight of the calendar day that this UTC-midnight date stands for; the inverse of toUtcMidnight. */
fun Date.toLocalDateFromUtc(): Date {
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = this@toLocalDateFromUtc }
    return Calendar.getInstance().apply {
        clear()
        set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
    }.time
}

@JvmName("localDateFromUtc")
fun toLocalDateFromUtc(date: Date): Date = date.toLocalDateFromUtc()

/** The same local time of day, days later (earlier when negative). */
fun Date.addDays(days: Int): Date = Calendar.getInstance().apply { time = this@addDays; add(Calendar.DAY_OF_MONTH, days) }.time

@JvmName("plusDays")
fun addDays(date: Date, days: Int): Date = date.addDays(days)

@JvmName("startOfDayOf")
fun startOfDay(date: Date): Date = date.startOfDay

/** Last millisecond of this date's local day. */
fun endOfDay(date: Date): Date = Calendar.getInstance().apply {
    time = date
    set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 999)
}.time

/** Midnight UTC of this date's UTC day. */
fun Date.startOfUtcDay(): Date = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
    time = this@startOfUtcDay
    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
}.time

/** This date moved by amount units of the Calendar field (e.g. Calendar.HOUR_OF_DAY). */
fun Date.addToDate(field: Int, amount: Int): Date = Calendar.getInstance().apply { time = this@addToDate; add(field, amount) }.time

@JvmName("plusField")
fun addToDate(date: Date, field: Int, amount: Int): Date = date.addToDate(field, amount)

/** Whole days between the two dates, whichever comes first. */
fun daysBetween(first: Date, second: Date): Long = Math.abs(second.time - first.time) / (24L * 60 * 60 * 1000)

/** Local midnight of the day. */
fun org.threeten.bp.LocalDate.toDate(): Date = Date(atStartOfDay(org.threeten.bp.ZoneId.systemDefault()).toInstant().toEpochMilli())

@JvmName("dateOf")
fun toDate(date: org.threeten.bp.LocalDate): Date = date.toDate()

/** The same local day as [date] at the given hour and minute (0 when not set), seconds cleared. */
fun withTime(date: Date, hour: Int?, minute: Int?): Date = Calendar.getInstance().apply {
    time = date
    set(Calendar.HOUR_OF_DAY, hour ?: 0)
    set(Calendar.MINUTE, minute ?: 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time
