/*
 * Holds one point in time as optional second, minute, hour, day-of-week, day and month parts under
 * a key, and copies the same seven values into an entity or a transfer object.
 * InventoryTimeInterval refers to it by key in its entity form and nests it through
 * toIntervalTimeDto in its transfer form. Only hour and minute can be changed after construction.
 */
package app.inventory3

import java.util.UUID

class InventoryTimeScheduleTime(val key: String = UUID.randomUUID().toString(),
                                private val second: Int? = null,
                                var minute: Int? = null,
                                var hour: Int? = null,
                                private val dayOfWeek: Int? = null,
                                private val day: Int? = null,
                                private val month: Int? = null) {

  /**
   * Null parts pass through unchanged; no part is given a default.
   */
  fun toScheduleTime() = app.inventory.entity.InventoryTimeScheduleTime(
      key = key,
      minute = minute,
      hour = hour,
      dayOfWeek = dayOfWeek,
      day = day,
      month = month,
      second = second
  )

  fun toIntervalTimeDto() = app.inventory2.InventoryTimeScheduleTimeDto(
      key = key,
      second = second,
      minute = minute,
      hour = hour,
      dayOfWeek = dayOfWeek,
      day = day,
      month = month
  )

  /**
   * Two times with equal parts but different keys are unequal, so an interval's deadline matches
   * only a time with the same key.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InventoryTimeScheduleTime) return false

    if (key != other.key) return false
    if (second != other.second) return false
    if (minute != other.minute) return false
    if (hour != other.hour) return false
    if (dayOfWeek != other.dayOfWeek) return false
    if (day != other.day) return false
    if (month != other.month) return false

    return true
  }

  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + (second?.hashCode() ?: 0)
    result = 31 * result + (minute?.hashCode() ?: 0)
    result = 31 * result + (hour?.hashCode() ?: 0)
    result = 31 * result + (dayOfWeek?.hashCode() ?: 0)
    result = 31 * result + (day?.hashCode() ?: 0)
    result = 31 * result + (month?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "InventoryTimeScheduleTime(key=$key, second=$second, minute=$minute, hour=$hour, dayOfWeek=$dayOfWeek, day=$day, month=$month)"
  }

}
