package app.inventory2

import app.inventory3.InventoryTimeSchedule
import app.model3.DayOfWeek2
import app.model3.Frequency
import com.google.gson.annotations.SerializedName

/**
 * daysOfWeek is a string here and is stored both raw and as a bitmask.
 */
data class InventoryTimeScheduleDto(
	@SerializedName("key")
	val key: String?,

	@SerializedName("repetitionType")
	val repetitionType: Int?,

	@SerializedName("daysOfWeek")
	val daysOfWeek: String?,

	@SerializedName("cutOff")
	val cutOff: Int?,

	@SerializedName("notifyBeforeStart")
	val notifyBeforeStart: Boolean?,

	@SerializedName("notifyBeforeEnd")
	val notifyBeforeEnd: Boolean?,

	@SerializedName("notifyMinutesBeforeEnd")
	val notifyMinutesBeforeEnd: Int?,

	@SerializedName("timeIntervals")
	val timeIntervals: List<InventoryTimeIntervalDto>?
) {
	/**
	 * A null daysOfWeek is parsed as an empty string for the bitmask, but daysOfWeek keeps the
	 * null. One interval missing its key or deadline makes the whole schedule fail.
	 */
	fun toInventoryTimeSchedule() =
		InventoryTimeSchedule(
			key = key ?: throw IllegalStateException("InventoryTimeScheduleTime.key cannot be null"),
			repetitionType = Frequency.fromValue(repetitionType ?: Frequency.Daily.value),
			dailyRepetitionMask = DayOfWeek2.toBitmask(DayOfWeek2.parseDays(daysOfWeek ?: "")),
			daysOfWeek = daysOfWeek,
			notifyMinutesBeforeEnd = notifyMinutesBeforeEnd,
			cutOff = cutOff ?: 0,
			inventoryTimeIntervals = timeIntervals?.map { it.toInventoryTimeInterval() } ?: emptyList(),
			notifyBeforeStart = notifyBeforeStart ?: false,
			notifyBeforeEnd = notifyBeforeEnd ?: false
		)
}
