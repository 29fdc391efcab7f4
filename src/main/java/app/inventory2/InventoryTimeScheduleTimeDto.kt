/*
 * Holds a JSON point in time made of optional second-to-month components and converts it to
 * InventoryTimeScheduleTime.
 */
package app.inventory2

import app.inventory3.InventoryTimeScheduleTime
import com.google.gson.annotations.SerializedName

data class InventoryTimeScheduleTimeDto(
	@SerializedName("key")
	val key: String?,

	@SerializedName("second")
	val second: Int?,

	@SerializedName("minute")
	val minute: Int?,

	@SerializedName("hour")
	val hour: Int?,

	@SerializedName("dayOfWeek")
	val dayOfWeek: Int?,

	@SerializedName("day")
	val day: Int?,

	@SerializedName("month")
	val month: Int?
) {
	/**
	 * Only key is required, and a null key throws IllegalStateException. Every time component is
	 * copied unchanged, so a missing hour or day stays null in the model.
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
