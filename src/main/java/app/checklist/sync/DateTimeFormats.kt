/*
 * Converts ThreeTen dates, times and date-times to and from fixed text patterns, and passes null
 * straight through in both directions. Each format method uses the same pattern as its parse
 * partner, but times keep only hours and minutes, and date-times keep only whole seconds.
 */
package app.checklist.sync

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

object DateTimeFormats
{
    private val timeFormat = DateTimeFormatter.ofPattern("HH:mm")

    private val dateTimeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    @JvmStatic
    fun formatLocalDate(localDate: LocalDate?): String?
    {
        return localDate?.format(DateTimeFormatter.ISO_LOCAL_DATE)
    }

    @JvmStatic
    fun formatDateTime(dateTime: LocalDateTime?): String?
    {
        return dateTime?.format(dateTimeFormat)
    }

    @JvmStatic
    fun formatLocalTime(localTime: LocalTime?): String?
    {
        return localTime?.format(timeFormat)
    }

    @JvmStatic
    fun parseDateTime(value: String?): LocalDateTime?
    {
        // Text that does not match the pattern throws DateTimeParseException instead of returning
        // null.
        return value?.let { LocalDateTime.parse(it, dateTimeFormat) }
    }

    @JvmStatic
    fun parseLocalDate(value: String?): LocalDate?
    {
        return value?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }
    }

    @JvmStatic
    fun parseLocalTime(value: String?): LocalTime?
    {
        return value?.let { LocalTime.parse(it, timeFormat) }
    }
}
