package app.inventory2

import app.inventory3.InventoryTimeInterval
import ga.c_2

/**
 * key and deadlineTime are both required at conversion time.
 */
data class InventoryTimeIntervalDto(
	@c_2("key")
	val key: String?,

	@c_2("deadlineTime")
	val deadlineTime: InventoryTimeScheduleTimeDto?
) {
	/**
	 * A null deadlineTime throws, as does a deadlineTime whose key is null.
	 */
	fun toInventoryTimeInterval() =
		InventoryTimeInterval(
			key = key ?: throw IllegalStateException("InventoryTimeIntervalDto.key cannot be null"),
			deadlineTime = deadlineTime?.toInventoryTimeScheduleTime() ?: throw IllegalStateException("InventoryTimeIntervalDto.deadlineTime cannot be null")
		)
}
