package time

import java.util.Date

/**
 * Moments in time for the user-session views.
 */
object TimeUtils {

    fun now(): Date = Date()

    /** Negative when first is before second, 0 when equal, positive when after. */
    fun compare(first: Date, second: Date): Int = first.compareTo(second)
}
