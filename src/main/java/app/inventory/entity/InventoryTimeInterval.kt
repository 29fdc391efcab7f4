package app.inventory.entity

/**
 * Row of `InventoryTimeInterval`: links a deadline time to the schedule that owns it.
 */
data class InventoryTimeInterval(
        val key: String,
        val deadlineTimeKey: String,
        val timeScheduleKey: String) {
    /**
     * The deadline time is attached by the caller, which looks it up separately.
     */
    fun toDomain() = app.inventory3.InventoryTimeInterval(key = key)
}
