package app.inventory.entity


import app.model3.Frequency

data class InventoryTimeSchedule(
        var key: String,

        // Repetition Field
        var repetitionType: Int,
        var dailyRepetitionMask: Int,

        var daysOfWeek: String?,

        // Notification
        var notifyMinutesBeforeEnd: Int?,
        var cutOff: Int,
        val notifyBeforeStart: Boolean,
        val notifyBeforeEnd: Boolean) {

    /**
     * The domain copy always gets an empty interval list, because this entity holds no intervals
     * of its own.
     */
    fun toDomain() = app.inventory3.InventoryTimeSchedule(
            key =  key,
            repetitionType = Frequency.fromValue(repetitionType),
            dailyRepetitionMask = dailyRepetitionMask,
            daysOfWeek = daysOfWeek,
            notifyMinutesBeforeEnd = notifyMinutesBeforeEnd,
            cutOff = cutOff,
            inventoryTimeIntervals = emptyList(),
            notifyBeforeStart = notifyBeforeStart,
            notifyBeforeEnd = notifyBeforeEnd
    )
}
