package app.viewmodel

import com.bridabex.goops.entity.TimerInfo
import java.util.Comparator

/**
 * Orders timers by end date, latest first.
 */
class TimerEndDateComparator : Comparator<TimerInfo> {
    override fun compare(first: TimerInfo, second: TimerInfo): Int {
        // Swapped arguments give descending order, and null end dates sort last.
        return compareValues(second.timer?.endDate, first.timer?.endDate)
    }
}
