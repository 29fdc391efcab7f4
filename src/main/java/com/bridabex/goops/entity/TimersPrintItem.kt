/*
 * Pairs a TimerInfo with a name for printing, and keeps the string keys for timer fields as
 * constants.
 */
package com.bridabex.goops.entity

data class TimersPrintItem(
    var timerInfo: TimerInfo,
    var name: String,
) {
    /**
     * The employee and date keys carry a "Timers." prefix, while the start date, end date and
     * timer name keys are bare field names.
     */
    companion object {
        const val ENTITY_FIELD_TYPE_DAY_OF_WEEK = "Timers.dayOfWeek"
        const val ENTITY_FIELD_TYPE_EMPLOYEE_KEY = "Timers.employeeKey"
        const val ENTITY_FIELD_TYPE_EMPLOYEE_VALUE = "Timers.employeeValue"
        const val ENTITY_FIELD_TYPE_START_DATE = "startDate"
        const val ENTITY_FIELD_TYPE_END_DATE = "endDate"
        const val ENTITY_FIELD_TYPE_TIMER_NAME = "timerName"
        const val ENTITY_FIELD_TYPE_FIRST_DATE_KEY = "Timers.firstDateKey"
        const val ENTITY_FIELD_TYPE_FIRST_DATE_VALUE = "Timers.firstDateValue"
        const val ENTITY_FIELD_TYPE_SECOND_DATE_KEY = "Timers.secondDateKey"
        const val ENTITY_FIELD_TYPE_SECOND_DATE_VALUE = "Timers.secondDateValue"
    }
}
