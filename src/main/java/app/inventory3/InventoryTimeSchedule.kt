/*
 * Describes when an inventory recurs and converts it to an entity or a transfer object. toSchedule
 * flattens the scalar settings and leaves out the intervals, while
 * InventoryTimeInterval.toScheduleInterval takes a schedule key to link each interval back.
 * toScheduleDto nests the intervals instead and leaves out dailyRepetitionMask. Because
 * toScheduleDto calls toIntervalDto on each interval, a single interval without a deadline makes
 * the whole call throw IllegalStateException.
 */
package app.inventory3

import app.model3.Frequency
import java.util.UUID

/**
 * The defaults give a daily schedule with an empty interval list, mask 0, cutOff 0 and both notify
 * flags off; the key defaults to a random UUID string.
 */
class InventoryTimeSchedule(val key: String = UUID.randomUUID().toString(),
                            val repetitionType: Frequency = Frequency.Daily,
                            var dailyRepetitionMask: Int = 0,
                            var daysOfWeek: String? = null,
                            val notifyMinutesBeforeEnd: Int? = null,
                            val cutOff: Int = 0,
                            var inventoryTimeIntervals: List<InventoryTimeInterval> = arrayListOf(),
                            private val notifyBeforeStart: Boolean = false,
                            private val notifyBeforeEnd: Boolean = false) {

  fun toSchedule() = app.inventory.entity.InventoryTimeSchedule(
      key = key,
      repetitionType = repetitionType.value,
      dailyRepetitionMask = dailyRepetitionMask,
      daysOfWeek = daysOfWeek,
      notifyMinutesBeforeEnd = notifyMinutesBeforeEnd,
      cutOff = cutOff,
      notifyBeforeStart = notifyBeforeStart,
      notifyBeforeEnd = notifyBeforeEnd
  )

  /**
   * An empty interval list yields an empty timeIntervals list, and the intervals keep their order.
   */
  fun toScheduleDto() = app.inventory2.InventoryTimeScheduleDto(
      key = key,
      repetitionType = repetitionType.value,
      daysOfWeek = daysOfWeek,
      cutOff = cutOff,
      notifyBeforeStart = notifyBeforeStart,
      notifyBeforeEnd = notifyBeforeEnd,
      notifyMinutesBeforeEnd = notifyMinutesBeforeEnd,
      timeIntervals = inventoryTimeIntervals.map{it.toIntervalDto()}
  )

  /**
   * Compares the intervals with List equality, so the same intervals in a different order make the
   * schedules unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InventoryTimeSchedule) return false

    if (key != other.key) return false
    if (repetitionType != other.repetitionType) return false
    if (dailyRepetitionMask != other.dailyRepetitionMask) return false
    if (daysOfWeek != other.daysOfWeek) return false
    if (notifyMinutesBeforeEnd != other.notifyMinutesBeforeEnd) return false
    if (cutOff != other.cutOff) return false
    if (inventoryTimeIntervals != other.inventoryTimeIntervals) return false
    if (notifyBeforeStart != other.notifyBeforeStart) return false
    if (notifyBeforeEnd != other.notifyBeforeEnd) return false

    return true
  }

  /**
   * Int fields enter the sum directly and each flag enters as 1 or 0, over the same fields that
   * equals compares.
   */
  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + repetitionType.hashCode()
    result = 31 * result + dailyRepetitionMask
    result = 31 * result + (daysOfWeek?.hashCode() ?: 0)
    result = 31 * result + (notifyMinutesBeforeEnd?.hashCode() ?: 0)
    result = 31 * result + cutOff
    result = 31 * result + inventoryTimeIntervals.hashCode()
    result = 31 * result + (if (notifyBeforeStart) 1 else 0)
    result = 31 * result + (if (notifyBeforeEnd) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "InventoryTimeSchedule(key=$key, repetitionType=$repetitionType, dailyRepetitionMask=$dailyRepetitionMask, daysOfWeek=$daysOfWeek, notifyMinutesBeforeEnd=$notifyMinutesBeforeEnd, cutOff=$cutOff, inventoryTimeIntervals=$inventoryTimeIntervals, notifyBeforeStart=$notifyBeforeStart, notifyBeforeEnd=$notifyBeforeEnd)"
  }

}
