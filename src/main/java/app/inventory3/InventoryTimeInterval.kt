/*
 * Wraps an optional deadline time for one interval of a schedule and converts it to an entity or a
 * transfer object; deadlineTime must be set first, since both conversions throw
 * IllegalStateException when it is null.
 */
package app.inventory3

import java.util.UUID

class InventoryTimeInterval(private val key: String = UUID.randomUUID().toString(),
                            var deadlineTime: InventoryTimeScheduleTime? = null) {

  /**
   * Stores only the deadline's key, not the time itself, plus the schedule key the caller passes
   * in.
   */
  fun toScheduleInterval(timeScheduleKey: String) = app.inventory.entity.InventoryTimeInterval(
      key = key,
      deadlineTimeKey = (deadlineTime ?: throw IllegalStateException("InventoryTimeInterval.deadlineTime cannot be null")).key,
      timeScheduleKey = timeScheduleKey
  )

  fun toIntervalDto() = app.inventory2.InventoryTimeIntervalDto(
      key = key,
      deadlineTime = (deadlineTime ?: throw IllegalStateException("InventoryTimeInterval.deadlineTime cannot be null")).toIntervalTimeDto()
  )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InventoryTimeInterval) return false

    if (key != other.key) return false
    if (deadlineTime != other.deadlineTime) return false

    return true
  }

  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + (deadlineTime?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "InventoryTimeInterval(key=$key, deadlineTime=$deadlineTime)"
  }

}
