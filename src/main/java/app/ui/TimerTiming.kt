/*
 * Selects a timer's start or end alarm, and each value maps to its own broadcast action.
 */
package app.ui

enum class TimerTiming {
    Start,
    End
}
