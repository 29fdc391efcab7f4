/*
 * Four flags saying whether the hours and minutes of a remaining time may go up or down.
 */
package app.viewmodel

data class RemainingTimeChangeState(
    val incrementHourAllowed: Boolean,
    val decrementHourAllowed: Boolean,
    val incrementMinuteAllowed: Boolean,
    val decrementMinuteAllowed: Boolean,
)
