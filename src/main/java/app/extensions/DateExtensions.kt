package app.extensions

import org.threeten.bp.LocalDate

/** Whether the date is today's date on the device. */
fun LocalDate.isToday(): Boolean = this == LocalDate.now()
