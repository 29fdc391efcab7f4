/*
 * Holds one stored schedule time as nullable calendar fields, from second up to month, and copies
 * each one unchanged into the domain schedule time.
 */
package app.inventory.entity



data class InventoryTimeScheduleTime(
        var key: String,
        var minute: Int?,
        var hour: Int?,
        var dayOfWeek: Int?,
        var day: Int?,
        var month: Int?,
        var second: Int?) {

    fun toDomain() = app.inventory3.InventoryTimeScheduleTime(
            key = key,
            second = second,
            minute = minute,
            hour = hour,
            dayOfWeek = dayOfWeek,
            day = day,
            month = month
    )
}
