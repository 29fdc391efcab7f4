package app.inventory.entity

import app.inventory.domain.InventoryTimeSchedule
import app.model3.Frequency

data class InventoryTimeScheduleEntity(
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
     * The domain schedule always gets an empty dates list, since this entity holds no dates.
     */
    fun toDomain() = InventoryTimeSchedule(
            key =  key,
            frequency = Frequency.fromValue(repetitionType),
            dayRepetitionMask = dailyRepetitionMask,
            daysOfWeek = daysOfWeek,
            notifyMinutesBeforeEnd = notifyMinutesBeforeEnd,
            cutOff = cutOff,
            dates = emptyList(),
            notifyBeforeStart = notifyBeforeStart,
            notifyBeforeEnd = notifyBeforeEnd
    )
}
