/*
 * Holds one deadline entry of an inventory schedule's JSON and converts it to
 * InventoryTimeInterval.
 */
package app.inventory2

import app.inventory3.InventoryTimeInterval
import com.google.gson.annotations.SerializedName

data class InventoryTimeIntervalDto(
	@SerializedName("key")
	val key: String?,

	@SerializedName("deadlineTime")
	val deadlineTime: InventoryTimeScheduleTimeDto?
) {
	/**
	 * Both key and deadlineTime are required. A null in either, or a null key inside deadlineTime,
	 * throws and aborts the enclosing schedule.
	 */
	fun toInventoryTimeInterval() =
		InventoryTimeInterval(
			key = key ?: throw IllegalStateException("InventoryTimeIntervalDto.key cannot be null"),
			deadlineTime = deadlineTime?.toInventoryTimeScheduleTime() ?: throw IllegalStateException("InventoryTimeIntervalDto.deadlineTime cannot be null")
		)
}
