package clock

import java.util.Date

/**
 * The wall clock the user-session views read the current time from.
 */
class Clock private constructor() {

    fun now(): Date = Date()

    companion object {
        private val system = Clock()

        fun instance(): Clock = system
    }
}
