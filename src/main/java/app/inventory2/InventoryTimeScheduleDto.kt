package app.inventory2

import app.inventory3.InventoryTimeSchedule
import app.model3.DayOfWeek2
import app.model3.Frequency
import ga.c_2

/**
 * daysOfWeek is a string here and is stored both raw and as a bitmask.
 */
data class InventoryTimeScheduleDto(
	@c_2("key")
	val key: String?,

	@c_2("repetitionType")
	val repetitionType: Int?,

	@c_2("daysOfWeek")
	val daysOfWeek: String?,

	@c_2("cutOff")
	val cutOff: Int?,

	@c_2("notifyBeforeStart")
	val notifyBeforeStart: Boolean?,

	@c_2("notifyBeforeEnd")
	val notifyBeforeEnd: Boolean?,

	@c_2("notifyMinutesBeforeEnd")
	val notifyMinutesBeforeEnd: Int?,

	@c_2("timeIntervals")
	val timeIntervals: List<InventoryTimeIntervalDto>?
) {
	/**
	 * A null daysOfWeek is parsed as an empty string for the bitmask, but daysOfWeekSet keeps the
	 * null. One interval missing its key or deadline makes the whole schedule fail.
	 */
	fun toInventoryTimeSchedule() =
		InventoryTimeSchedule(
			key = key ?: throw IllegalStateException("InventoryTimeScheduleTime.key cannot be null"),
			repetitionType = Frequency.fromValue(repetitionType ?: Frequency.Daily.value),
			daysOfWeek = DayOfWeek2.toBitmask(DayOfWeek2.parseDays(daysOfWeek ?: "")),
			daysOfWeekSet = daysOfWeek,
			notifyMinutesBeforeEnd = notifyMinutesBeforeEnd,
			cutOff = cutOff ?: 0,
			timeIntervals = timeIntervals?.map { it.toInventoryTimeInterval() } ?: emptyList(),
			notifyBeforeStart = notifyBeforeStart ?: false,
			notifyBeforeEnd = notifyBeforeEnd ?: false
		)
}
