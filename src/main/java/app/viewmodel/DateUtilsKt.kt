/*
 * Extension functions that return midnight of a date's own day, or of the following day, in the
 * default time zone, by resetting a Calendar's time fields.
 */
package app.viewmodel

import java.util.Calendar
import java.util.Date

fun Date.startOfDay(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.clear(Calendar.AM_PM)
    calendar.clear(Calendar.MINUTE)
    calendar.clear(Calendar.SECOND)
    calendar.clear(Calendar.MILLISECOND)

    return calendar.time
}

fun Date.startOfTomorrow(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Calendar.add carries into month and year, so Dec 31 becomes Jan 1 of the next year.
    calendar.add(Calendar.DAY_OF_YEAR, 1)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.clear(Calendar.AM_PM)
    calendar.clear(Calendar.MINUTE)
    calendar.clear(Calendar.SECOND)
    calendar.clear(Calendar.MILLISECOND)

    return calendar.time
}
