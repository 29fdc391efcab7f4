/*
 * Room converters storing Date as epoch milliseconds, and ThreeTen LocalDateTime and LocalDate as
 * text built from LabelFormats patterns. Each pair maps null to null both ways, and parsing only
 * accepts text in the exact format its formatter writes.
 */
package app.convert

import androidx.room.TypeConverter
import app.format.LabelFormats
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Date

object DateConverters {

    @TypeConverter
    @JvmStatic
    fun fromMillis(value: Long?): Date? = value?.let(::Date)

    @TypeConverter
    @JvmStatic
    fun toMillis(date: Date?): Long? = date?.time

    @TypeConverter
    @JvmStatic
    fun parseDateTime(value: String?): LocalDateTime? = value?.let { LocalDateTime.parse(it, dateTimeFormatter) }

    @TypeConverter
    @JvmStatic
    fun formatDateTime(dateTime: LocalDateTime?): String? = dateTime?.format(dateTimeFormatter)

    @TypeConverter
    @JvmStatic
    fun parseLocalDate(value: String?): LocalDate? = value?.let { LocalDate.parse(it, dateFormatter) }

    @TypeConverter
    @JvmStatic
    fun formatLocalDate(localDate: LocalDate?): String? = localDate?.format(dateFormatter)

    /**
     * Built once when the object initializes; changing either pattern makes rows written with the
     * old pattern fail to parse with DateTimeParseException.
     */
    private val dateTimeFormatter = DateTimeFormatter.ofPattern(LabelFormats.isoDateTime)
    private val dateFormatter = DateTimeFormatter.ofPattern(LabelFormats.isoDateCopy)
}
