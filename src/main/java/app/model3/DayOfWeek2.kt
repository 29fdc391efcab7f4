/*
 * Maps weekdays to codes 1 (Sunday) to 7 (Saturday), with 8 as Unknown, and converts sets of days
 * to and from comma-separated codes and an integer bitmask.
 */
package app.model3

import android.text.TextUtils

enum class DayOfWeek2(val value: Int) {
    Sunday(1),
    Monday(2),
    Tuesday(3),
    Wednesday(4),
    Thursday(5),
    Friday(6),
    Saturday(7),
    Unknown(8);

    companion object {
        fun getWeekdays(): HashSet<DayOfWeek2> {
            return hashSetOf(Sunday, Monday, Tuesday, Wednesday, Thursday, Friday, Saturday)
        }

        /**
         * Empty text or "0" means no days; otherwise each comma-separated piece is parsed as an
         * integer, so "2,4" gives Monday and Wednesday and "9" gives Unknown.
         */
        fun parseDays(fromString: String): HashSet<DayOfWeek2> {
            if (TextUtils.isEmpty(fromString) || fromString.equals("0", true)) {
                return hashSetOf()
            }

            return fromString.split(",").map { fromValue(it.toInt()) }.toHashSet()
        }

        fun fromValue(value: Int): DayOfWeek2 {
            return when (value) {
                1 -> Sunday
                2 -> Monday
                3 -> Tuesday
                4 -> Wednesday
                5 -> Thursday
                6 -> Friday
                7 -> Saturday
                else -> Unknown
            }
        }

        /**
         * Each day sets the bit at its own value, so bit 0 always stays clear; Monday and
         * Wednesday give 4 or 16 = 20.
         */
        fun toBitmask(dayOfWeekSet: Set<DayOfWeek2>): Int {
            var mask = 0
            for (day in dayOfWeekSet) {
                mask = mask or (1 shl day.value)
            }
            return mask
        }

        /**
         * Enum declaration order matches ascending value, so {Friday, Monday} sorts to "2,6".
         */
        fun toCsv(dayOfWeeks: Set<DayOfWeek2>?): String {
            // Sort the days in ascending order by their enum values
            val sortedDaysOfWeek = dayOfWeeks!!.toMutableList()
            sortedDaysOfWeek.sort()

            // Map days to their integer values and join them into a comma-separated string
            return sortedDaysOfWeek.map { dayOfWeek -> dayOfWeek.value.toString() }
                .joinToString(",")
        }
    }
}
