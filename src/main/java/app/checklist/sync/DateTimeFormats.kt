package app.checklist.sync

import lw.g_2
import lw.h_2
import lw.i_2
import nw.b_2

/**
 * Every function returns null for null input without formatting or parsing. Format and parse of
 * one kind share one pattern, so a string written by one is read back with the same pattern.
 */
object DateTimeFormats
{
    private val timeFormat = b_2.h("HH:mm")

    private val dateTimeFormat = b_2.h("yyyy-MM-dd HH:mm:ss")

    @JvmStatic
    fun formatLocalDate(localDate: g_2?): String?
    {
        return localDate?.t(b_2.h)
    }

    @JvmStatic
    fun formatDateTime(dateTime: h_2?): String?
    {
        return dateTime?.t(dateTimeFormat)
    }

    @JvmStatic
    fun formatLocalTime(localTime: i_2?): String?
    {
        return localTime?.r(timeFormat)
    }

    @JvmStatic
    fun parseDateTime(value: String?): h_2?
    {
        return value?.let { h_2.c0(it, dateTimeFormat) }
    }

    @JvmStatic
    fun parseLocalDate(value: String?): g_2?
    {
        return value?.let { g_2.o0(it, b_2.h) }
    }

    @JvmStatic
    fun parseLocalTime(value: String?): i_2?
    {
        return value?.let { i_2.O(it, timeFormat) }
    }
}
