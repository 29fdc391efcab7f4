package app.util4

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Day-of-week helpers. Day numbers are Calendar's (1 = Sunday … 7 = Saturday); day indexes are
 * 0-based in the same order (0 = Sunday … 6 = Saturday).
 */
object DayOfWeekUtils {

    private val englishDays = listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")

    val instance: DayOfWeekUtils get() = this

    /** Midnight at the start of today, device time. */
    fun getTodayStartMillis(): Long = startOfDay(Calendar.getInstance()).timeInMillis

    @get:JvmName("todayStart")
    val todayStartMillis: Long get() = getTodayStartMillis()

    /** The start of 1970 in UTC, as the servers read a "from the beginning" date. */
    fun epochString(): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(0))
    }

    /**
     * The English name of a day given in English or the device language, whole or shortened to
     * its first three letters ("mon", "Lun." …); the text as given when it names no day.
     */
    fun toEnglishDayName(day: String?): String {
        val text = day?.trim()?.trimEnd('.') ?: return ""
        englishDays.firstOrNull { it.equals(text, true) || (text.length >= 3 && it.startsWith(text.take(3), true)) }?.let { return it }
        val symbols = java.text.DateFormatSymbols.getInstance()
        for (number in Calendar.SUNDAY..Calendar.SATURDAY) {
            val long = symbols.weekdays[number]
            val short = symbols.shortWeekdays[number].trimEnd('.')
            if (long.equals(text, true) || short.equals(text, true)) return englishDays[number - 1]
        }
        return text
    }

    /** 0 for Sunday … 6 for Saturday; null for a text that names no English day. */
    fun getDayIndex(englishDayName: String?): Int? =
        englishDays.indexOfFirst { it.equals(englishDayName, true) }.takeIf { it >= 0 }

    /** The day's name in the device language, shortened ("Mon") when short is true. */
    fun getLocalizedDayName(context: Context, dayNumber: Int, short: Boolean): String {
        val symbols = java.text.DateFormatSymbols.getInstance(context.resources.configuration.locales[0])
        return if (short) symbols.shortWeekdays[dayNumber] else symbols.weekdays[dayNumber]
    }

    /** The start of the latest day, today included, that falls on the given day number. */
    fun getPreviousDay(dayNumber: Int): Date {
        val calendar = startOfDay(Calendar.getInstance())
        while (calendar.get(Calendar.DAY_OF_WEEK) != dayNumber) calendar.add(Calendar.DAY_OF_MONTH, -1)
        return calendar.time
    }

    /** The start of the first day after today that falls on the given day number. */
    fun getNextDay(dayNumber: Int): Date {
        val calendar = startOfDay(Calendar.getInstance())
        do calendar.add(Calendar.DAY_OF_MONTH, 1) while (calendar.get(Calendar.DAY_OF_WEEK) != dayNumber)
        return calendar.time
    }

    /** From included, to excluded. */
    fun isBetween(date: Date, from: Date, to: Date): Boolean = !date.before(from) && date.before(to)

    /**
     * True for a time of day before noon (the morning prepping period), as "HH:mm" or "h:mm a"
     * text; false for a time that can't be read.
     */
    fun isInConfiguredPeriod(time: String?): Boolean {
        val text = time?.trim() ?: return false
        val parsed = listOf("h:mm a", "HH:mm").firstNotNullOfOrNull { pattern ->
            try { SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(text) } catch (e: java.text.ParseException) { null }
        } ?: return false
        return Calendar.getInstance().apply { this.time = parsed }.get(Calendar.HOUR_OF_DAY) < 12
    }

    private fun startOfDay(calendar: Calendar): Calendar = calendar.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
