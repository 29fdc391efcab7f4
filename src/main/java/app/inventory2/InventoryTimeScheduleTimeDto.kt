package app.inventory2

import app.inventory3.InventoryTimeScheduleTime
import ga.c_2

/**
 * Only key is required; all time parts may be absent.
 */
data class InventoryTimeScheduleTimeDto(
	@c_2("key")
	val key: String?,

	@c_2("second")
	val second: Int?,

	@c_2("minute")
	val minute: Int?,

	@c_2("hour")
	val hour: Int?,

	@c_2("dayOfWeek")
	val dayOfWeek: Int?,

	@c_2("day")
	val day: Int?,

	@c_2("month")
	val month: Int?
) {
	/**
	 * Time parts pass through unchanged, null included, with no range check.
	 */
	fun toInventoryTimeScheduleTime() =
		InventoryTimeScheduleTime(
			key = key ?: throw IllegalStateException("InventoryTimeScheduleTime.key cannot be null"),
			second = second,
			minute = minute,
			hour = hour,
			dayOfWeek = dayOfWeek,
			day = day,
			month = month
		)
}
