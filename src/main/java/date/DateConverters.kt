package date

import androidx.room.TypeConverter
import java.util.Date

/**
 * The two converters are inverses, and null maps to null both ways, so nullable Date columns
 * round-trip.
 */
object DateConverters {
  /**
   * Converts a Date object to a long value representing time in milliseconds.
   *
   * If the [Date] is null, `null` is returned.
   * Otherwise, the `Date` object is converted to a long value using the `getTime()` method.
   *
   * @param value the Date object to be converted
   * @return the long value representing time in milliseconds, or null if value is null
   */
  @TypeConverter
  @JvmStatic
  fun dateToMillis(value: Date?): Long? {
    return value?.time
  }

  /**
   * Converts a time in milliseconds to a Date object.
   *
   * @param value The time in milliseconds to convert.
   * @return A Date object representing the converted time in milliseconds, or null if the input value is null.
   */
  @TypeConverter
  @JvmStatic
  fun millisToDate(value: Long?): Date? {
    // Zero yields the epoch instant, not null.
    return value?.let { Date(it) }
  }
}
